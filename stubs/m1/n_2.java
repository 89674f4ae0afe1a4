// Stands in for media3's ListenerSet: sends each event to every listener, then the round's flags.
package m1;

import java.util.ArrayList;

public class n_2 {
    public interface a_2 { void b(Object listener); }
    public interface b_2 { void e(Object listener, j1.q_2 flags); }

    final ArrayList<Object> l = new ArrayList<>();
    final b_2 done;

    public n_2(b_2 done) {
        this.done = done;
    }

    public void a(Object listener) {
        l.add(listener);
    }

    public void c(int flag, a_2 event) {
        for (Object o : l) event.b(o);
        j1.q_2 flags = new j1.q_2(flag);
        for (Object o : l) done.e(o, flags);
    }

    public void d() {
        l.clear();
    }
}
