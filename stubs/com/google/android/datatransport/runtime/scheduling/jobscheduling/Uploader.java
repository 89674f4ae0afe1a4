// Stands in for the transport runtime's uploader: sends a context's stored events and records the reply.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.callbacks.QueryRunner;
import app.callbacks.ResponseHandler;
import app.callbacks.TransportContextUpdater;

public class Uploader {
    public final SQLiteEventStore eventStore;

    public Uploader(SQLiteEventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** Uploads one batch for the context and returns it; it treats every batch as sent. */
    public Iterable upload(TransportContext context) {
        Iterable batch = (Iterable) eventStore.runCriticalSection(new QueryRunner(this, 0, context));
        eventStore.runCriticalSection(new ResponseHandler(this, 0, batch));
        eventStore.inTransaction(new TransportContextUpdater(System.currentTimeMillis(), context));
        return batch;
    }
}
