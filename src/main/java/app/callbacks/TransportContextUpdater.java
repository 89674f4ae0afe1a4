/*
 * Stores the next request time for a backend and priority in the transport_contexts table,
 * updating the existing row or inserting one. A second constructor fills the same two fields with
 * an analytics event time and a code, which only invoke is meant to use.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/**
 * Only instances made with the first constructor can run apply, because apply casts context to
 * TransportContext.
 */
public final class TransportContextUpdater implements ListenerSet.Event, SQLiteEventStore.Function {
    public final Object context;
    /**
     * Millisecond value written to next_request_ms; with the second constructor it holds
     * resultCode instead.
     */
    public final long nextRequestMs;

    public TransportContextUpdater(long nextRequestMs, TransportContext context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    public TransportContextUpdater(AnalyticsListener.EventTime eventTime, long resultCode) {
        this.context = eventTime;
        this.nextRequestMs = resultCode;
    }

    @Override
    public final Object apply(Object object) {
        TransportContext transportContext = (TransportContext)context;
        SQLiteDatabase database = (SQLiteDatabase)object;
        ContentValues contentValues = new ContentValues();
        // The update matches rows by backend name and the integer form of the priority. When no
        // row changes, the same values plus those two key columns are inserted, so the first call
        // creates the row and later calls overwrite its time.
        contentValues.put("next_request_ms", this.nextRequestMs);
        // insert a new row when no existing row was updated
        if(((long)database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{transportContext.getBackendName(), String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))})) < 1L) {
            contentValues.put("backend_name", transportContext.getBackendName());
            contentValues.put("priority", PriorityMapping.toInt(transportContext.getPriority()));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public final void invoke(Object object) {
        AnalyticsListener listener = (AnalyticsListener)object;
        // Only calls getClass, which fails on a null listener and has no other effect.
        listener.getClass();
    }
}
