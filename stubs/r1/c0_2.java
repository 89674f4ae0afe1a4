// Stands in for media3's DefaultAnalyticsCollector: turns player events into listener events.
package r1;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.callbacks.BackgroundTask;
import app.callbacks.QueryRunner;
import app.callbacks.ResponseHandler;
import app.callbacks.SwitchCallback;

public class c0_2 {
    public final m1.n_2 v;
    public final SparseArray<b_2.a_2> u = new SparseArray<>();

    public c0_2(j1.d0_2 player) {
        v = new m1.n_2(new ResponseHandler(this, 0, player));
    }

    public b_2.a_2 o0() {
        return new b_2.a_2();
    }

    public void t0(b_2.a_2 time, int flag, m1.n_2.a_2 event) {
        u.put(flag, time);
        v.c(flag, event);
    }

    // video decoder enabled
    public void b(q1.f_2 counters) {
        b_2.a_2 t = o0();
        t0(t, 1015, new QueryRunner(t, 1, counters));
    }

    // video size changed
    public void c(j1.r0_2 size) {
        b_2.a_2 t = o0();
        t0(t, 25, new QueryRunner(t, 3, size));
    }

    // video decoder disabled
    public void e(q1.f_2 counters) {
        b_2.a_2 t = o0();
        t0(t, 1020, new SwitchCallback(t, counters, 2));
    }

    // release
    public void a() {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(0, this));
    }
}
