package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.TransportContextUpdater;
import t5.d_2;

public class EventStoreTest extends BaseTest {
    final d6.o store = new d6.o(RuntimeEnvironment.getApplication(), null, new d6.e(3));
    final c6.j_2 uploader = new c6.j_2(store);

    static w5.s_2 context(String backend, d_2 priority) {
        return w5.s_2.a().b(backend).c(priority).a();
    }

    void log(w5.s_2 context, String name) {
        store.p(context, new w5.h_2(name, 1, new byte[]{1}, new HashMap<>()));
    }

    static String names(Iterable batch) {
        ArrayList<String> names = new ArrayList<>();
        for (Object o : batch) names.add(((d6.i_2) o).a().n);
        return names.toString();
    }

    @Test
    public void uploadTakesOwnPriorityFirstThenRemovesIt() {
        w5.s_2 normal = context("cct", d_2.DEFAULT), low = context("cct", d_2.VERY_LOW), high = context("cct", d_2.HIGHEST);
        log(low, "l1");
        log(normal, "n1");
        log(high, "h1");
        log(normal, "n2");
        log(low, "l2");
        assertEquals("[n1, n2, l1]", names(uploader.a(normal)));
        assertEquals("[h1, l2]", names(uploader.a(high)));
        assertEquals("[]", names(uploader.a(normal)));
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "events"));
    }

    @Test
    public void nextRequestTimeKeepsOneRowPerContext() {
        w5.s_2 other = context("other", d_2.VERY_LOW);
        store.n(new TransportContextUpdater(5, other));
        store.n(new TransportContextUpdater(9, other));
        try (Cursor c = store.getReadableDatabase().rawQuery("SELECT backend_name, priority, next_request_ms FROM transport_contexts", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("other 1 9", c.getString(0) + " " + c.getInt(1) + " " + c.getLong(2));
        }
    }
}
