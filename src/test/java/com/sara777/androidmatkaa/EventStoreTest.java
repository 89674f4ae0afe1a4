/*
 * Checks the SQLite event store that backs transport logging, together with the Uploader that
 * drains it. Events are persisted against a TransportContext of backend name and priority. upload
 * returns a batch and deletes what it sent. The second test applies TransportContextUpdater inside
 * store transactions and reads the transport_contexts table directly.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.TransportContextUpdater;

public class EventStoreTest extends BaseTest {
    final SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), null, new EventStoreConfig(3));
    final Uploader uploader = new Uploader(store);

    static TransportContext context(String backend, Priority priority) {
        return TransportContext.builder().setBackendName(backend).setPriority(priority).build();
    }

    void log(TransportContext context, String name) {
        // Each event gets its own name, a fixed payload and empty metadata, so only the name tells
        // events apart in names().
        store.persist(context, new EventInternal(name, 1, new byte[]{1}, new HashMap<>()));
    }

    static String names(Iterable batch) {
        ArrayList<String> names = new ArrayList<>();
        // Every element must be a PersistedEvent, or the cast throws ClassCastException.
        for (Object o : batch) names.add(((PersistedEvent) o).getEvent().transportName);
        return names.toString();
    }

    @Test
    public void uploadTakesOwnPriorityFirstThenRemovesIt() {
        TransportContext normal = context("cct", Priority.DEFAULT), low = context("cct", Priority.VERY_LOW), high = context("cct", Priority.HIGHEST);
        log(low, "l1");
        log(normal, "n1");
        log(high, "h1");
        log(normal, "n2");
        log(low, "l2");
        // Trace: the normal upload takes its own n1 and n2 first, then fills up with l1, the
        // oldest of the rest. The high upload then takes h1 and the leftover l2. A third upload
        // finds nothing, and the events table is empty.
        assertEquals("[n1, n2, l1]", names(uploader.upload(normal)));
        assertEquals("[h1, l2]", names(uploader.upload(high)));
        assertEquals("[]", names(uploader.upload(normal)));
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "events"));
    }

    @Test
    public void nextRequestTimeKeepsOneRowPerContext() {
        TransportContext other = context("other", Priority.VERY_LOW);
        // Two updates for the same context must leave one row holding the later time, 9, rather
        // than adding a second row.
        store.inTransaction(new TransportContextUpdater(5, other));
        store.inTransaction(new TransportContextUpdater(9, other));
        try (Cursor c = store.getReadableDatabase().rawQuery("SELECT backend_name, priority, next_request_ms FROM transport_contexts", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("other 1 9", c.getString(0) + " " + c.getInt(1) + " " + c.getLong(2));
        }
    }
}
