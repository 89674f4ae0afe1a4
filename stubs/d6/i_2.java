// Stands in for the transport runtime's PersistedEvent: id, context, event.
package d6;

public abstract class i_2 {
    final long id;
    final w5.s_2 ctx;
    final w5.h_2 ev;

    i_2(long id, w5.s_2 context, w5.h_2 event) {
        this.id = id;
        ctx = context;
        ev = event;
    }

    public long b() {
        return id;
    }

    public w5.s_2 c() {
        return ctx;
    }

    public w5.h_2 a() {
        return ev;
    }
}
