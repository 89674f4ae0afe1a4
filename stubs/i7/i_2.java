// Stands in for the Play services Task (and its completion source): completes once, then runs its listeners on the main thread.
package i7;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class i_2<T> {
    final ArrayList<d_2> l = new ArrayList<>();
    boolean done;
    T r;

    /** Runs listener.h(this) on the main thread once the task is complete (posted right away if it is). */
    public i_2<T> b(d_2 listener) {
        synchronized (this) {
            if (!done) {
                l.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** Sets the result; only the first call completes the task. */
    public void c(Object result) {
        synchronized (this) {
            if (done) return;
            done = true;
            r = (T) result;
        }
        for (d_2 d : l) post(d);
        l.clear();
    }

    /** Continue-with-task: the returned task ends with the result of the task that f returns. */
    public i_2 a(a_2 continuation) {
        i_2 out = new i_2();
        b(t -> ((i_2) continuation.f(t)).b(u -> out.c(u.r)));
        return out;
    }

    void post(d_2 d) {
        new Handler(Looper.getMainLooper()).post(() -> d.h(this));
    }
}
