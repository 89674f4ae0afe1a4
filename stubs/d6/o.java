// Stands in for the transport runtime's SQLite event store, which is also its synchronization guard.
package d6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.QueryRunner;

public class o extends SQLiteOpenHelper implements e6.b_2 {
    public static t5.b_2 v = new t5.b_2();
    public final e t;

    public o(Context context, String name, e config) {
        super(context, name, null, 1);
        t = config;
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
    public static Object K(Cursor cursor, a_2 fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database in one transaction. */
    public synchronized Object n(a_2 fn) {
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
    public Object b(e6.b_2.a_2 section) {
        return n(db -> section.a());
    }

    static String extras(w5.s_2 context) {
        return context.c() == null ? null : Base64.encodeToString(context.c(), Base64.NO_WRAP);
    }

    static Long contextId(SQLiteDatabase db, w5.s_2 context) {
        String extras = extras(context);
        return (Long) K(db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and ifnull(extras, '') = ?",
                new String[]{context.b(), String.valueOf(g6.a_2.a(context.d())), extras == null ? "" : extras}, null, null, null),
                c -> ((Cursor) c).moveToFirst() ? ((Cursor) c).getLong(0) : null);
    }

    /** At most limit events of the context, oldest first; none stored gives an empty list. */
    public ArrayList I(SQLiteDatabase db, w5.s_2 context, int limit) {
        ArrayList<i_2> events = new ArrayList<>();
        Long id = contextId(db, context);
        if (id == null) return events;
        K(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "payload"}, "context_id = ?",
                new String[]{String.valueOf(id)}, null, null, "_id", String.valueOf(limit)), c -> {
            Cursor cursor = (Cursor) c;
            while (cursor.moveToNext()) {
                events.add(new d6.b_2(cursor.getLong(0), context, new w5.h_2(cursor.getString(1), cursor.getLong(2), cursor.getBlob(3), new HashMap<>())));
            }
            return null;
        });
        return events;
    }

    /** Stores the event with its metadata under the context (adding the context's row if needed). */
    public long p(w5.s_2 context, w5.h_2 event) {
        return (Long) n(x -> {
            SQLiteDatabase db = (SQLiteDatabase) x;
            ContentValues values = new ContentValues();
            Long id = contextId(db, context);
            if (id == null) {
                values.put("backend_name", context.b());
                values.put("priority", g6.a_2.a(context.d()));
                values.put("extras", extras(context));
                id = db.insert("transport_contexts", null, values);
                values.clear();
            }
            values.put("context_id", id);
            values.put("transport_name", event.n);
            values.put("timestamp_ms", event.t);
            values.put("payload", event.p);
            long eventId = db.insert("events", null, values);
            for (Map.Entry<String, String> entry : event.m.entrySet()) {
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
    public Iterable l(w5.s_2 context) {
        return (Iterable) n(new QueryRunner(this, 0, context));
    }

    /** Records a sent batch: its events go, with their metadata. */
    public void f(Iterable events) {
        StringBuilder marks = new StringBuilder();
        ArrayList<String> ids = new ArrayList<>();
        for (Object event : events) {
            marks.append(marks.length() == 0 ? "?" : ",?");
            ids.add(String.valueOf(((i_2) event).b()));
        }
        getWritableDatabase().delete("events", "_id IN (" + marks + ")", ids.toArray(new String[0]));
    }

    /** The store's function. */
    public interface a_2 {
        Object apply(Object object);
    }

    /** One metadata entry: name, value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            a = name;
            b = value;
        }
    }
}
