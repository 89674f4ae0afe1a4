package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Only instances made with the first constructor can run apply, because apply casts context to
 * w5.s_2.
 */
public final class TransportContextUpdater implements m1.n_2.a_2, d6.o.a_2 {
    public final Object context;
    public final long nextRequestMs;

    public TransportContextUpdater(long nextRequestMs, w5.s_2 context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    public TransportContextUpdater(r1.b_2.a_2 listener, long resultCode) {
        this.context = listener;
        this.nextRequestMs = resultCode;
    }

    @Override
    public final Object apply(Object object) {
        w5.s_2 transportContext = (w5.s_2)context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
        t5.b_2 logger = d6.o.v;
        ContentValues contentValues = new ContentValues();
        // Only next_request_ms is written on update. The key columns are added only when a new row
        // is inserted.
        contentValues.put("next_request_ms", this.nextRequestMs);
        // insert a new row when no existing row was updated
        if(((long)sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{transportContext.b(), String.valueOf(g6.a_2.a(transportContext.d()))})) < 1L) {
            contentValues.put("backend_name", transportContext.b());
            // The priority is converted the same way as in the update's where clause, so later
            // updates find this row.
            contentValues.put("priority", g6.a_2.a(transportContext.d()));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public final void b(Object object) {
        r1.b_2 listener = (r1.b_2)object;
        listener.getClass();
    }
}
