// Stands in for media3's ListenerSet: sends each event to every listener, then the round's flags, and at release the flags each listener got.
package m1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class n_2 {
    public interface a_2 { void b(Object listener); }
    public interface b_2 { void e(Object listener, j1.q_2 flags); }

    // listener -> flags of the events it got
    final LinkedHashMap<Object, ArrayList<Integer>> l = new LinkedHashMap<>();
    final b_2 done;

    public n_2(b_2 done) {
        this.done = done;
    }

    public void a(Object listener) {
        l.put(listener, new ArrayList<>());
    }

    public void c(int flag, a_2 event) {
        for (Map.Entry<Object, ArrayList<Integer>> e : l.entrySet()) {
            event.b(e.getKey());
            e.getValue().add(flag);
        }
        j1.q_2 flags = new j1.q_2(flag);
        for (Object o : l.keySet()) done.e(o, flags);
    }

    public void d() {
        for (Map.Entry<Object, ArrayList<Integer>> e : l.entrySet()) {
            if (!e.getValue().isEmpty()) done.e(e.getKey(), new j1.q_2(e.getValue().stream().mapToInt(i -> i).toArray()));
        }
        l.clear();
    }
}
