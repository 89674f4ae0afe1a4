// Stands in for the transport runtime's SQLite event store, which is also its synchronization guard.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.QueryRunner;

public class SQLiteEventStore extends SQLiteOpenHelper implements SynchronizationGuard {
    public final EventStoreConfig config;

    public SQLiteEventStore(Context context, String name, EventStoreConfig config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts ON DELETE CASCADE, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL REFERENCES events ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
    }

    /** Returns fn's result on the cursor and always closes it. */
    public static Object tryWithCursor(Cursor cursor, Function fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database in one transaction. */
    public synchronized Object inTransaction(Function fn) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = fn.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object runCriticalSection(SynchronizationGuard.CriticalSection section) {
        return inTransaction(db -> section.execute());
    }

    static String extras(TransportContext context) {
        return context.getExtras() == null ? null : Base64.encodeToString(context.getExtras(), Base64.NO_WRAP);
    }

    static Long contextId(SQLiteDatabase db, TransportContext context) {
        String extras = extras(context);
        return (Long) tryWithCursor(db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and ifnull(extras, '') = ?",
                new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority())), extras == null ? "" : extras}, null, null, null),
                c -> ((Cursor) c).moveToFirst() ? ((Cursor) c).getLong(0) : null);
    }

    /** At most limit events of the context, oldest first; none stored gives an empty list. */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long id = contextId(db, context);
        if (id == null) return events;
        tryWithCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "payload"}, "context_id = ?",
                new String[]{String.valueOf(id)}, null, null, "_id", String.valueOf(limit)), c -> {
            Cursor cursor = (Cursor) c;
            while (cursor.moveToNext()) {
                events.add(new AutoValue_PersistedEvent(cursor.getLong(0), context, new EventInternal(cursor.getString(1), cursor.getLong(2), cursor.getBlob(3), new HashMap<>())));
            }
            return null;
        });
        return events;
    }

    /** Stores the event with its metadata under the context (adding the context's row if needed). */
    public long persist(TransportContext context, EventInternal event) {
        return (Long) inTransaction(x -> {
            SQLiteDatabase db = (SQLiteDatabase) x;
            ContentValues values = new ContentValues();
            Long id = contextId(db, context);
            if (id == null) {
                values.put("backend_name", context.getBackendName());
                values.put("priority", PriorityMapping.toInt(context.getPriority()));
                values.put("extras", extras(context));
                id = db.insert("transport_contexts", null, values);
                values.clear();
            }
            values.put("context_id", id);
            values.put("transport_name", event.transportName);
            values.put("timestamp_ms", event.eventMillis);
            values.put("payload", event.payload);
            long eventId = db.insert("events", null, values);
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                values.clear();
                values.put("event_id", eventId);
                values.put("name", entry.getKey());
                values.put("value", entry.getValue());
                db.insert("event_metadata", null, values);
            }
            return eventId;
        });
    }

    /** Loads a batch for the context: the given QueryRunner.apply, in one transaction. */
    public Iterable loadBatch(TransportContext context) {
        return (Iterable) inTransaction(new QueryRunner(this, 0, context));
    }

    /** Records a sent batch: its events go, with their metadata. */
    public void recordSuccess(Iterable events) {
        StringBuilder marks = new StringBuilder();
        ArrayList<String> ids = new ArrayList<>();
        for (Object event : events) {
            marks.append(marks.length() == 0 ? "?" : ",?");
            ids.add(String.valueOf(((PersistedEvent) event).getId()));
        }
        getWritableDatabase().delete("events", "_id IN (" + marks + ")", ids.toArray(new String[0]));
    }

    /** The store's function. */
    public interface Function {
        Object apply(Object object);
    }

    /** One metadata entry: name, value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
