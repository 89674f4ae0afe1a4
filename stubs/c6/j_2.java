// Stands in for the transport runtime's uploader: sends a context's stored events and records the reply.
package c6;

import app.callbacks.QueryRunner;
import app.callbacks.ResponseHandler;
import app.callbacks.TransportContextUpdater;

public class j_2 {
    public final d6.o c;

    public j_2(d6.o store) {
        c = store;
    }

    /** Uploads one batch for the context and returns it; it treats every batch as sent. */
    public Iterable a(w5.s_2 context) {
        Iterable batch = (Iterable) c.b(new QueryRunner(this, 0, context));
        c.b(new ResponseHandler(this, 0, batch));
        c.n(new TransportContextUpdater(System.currentTimeMillis(), context));
        return batch;
    }
}
