// Stands in for media3's AnalyticsListener, its EventTime and Events.
package r1;

import android.util.SparseArray;

public interface b_2 {
    default void b(q1.f_2 counters) {}
    default void c(j1.r0_2 size) {}
    default void d(j1.d0_2 player, b_3 events) {}

    class a_2 {}

    class b_3 {
        public final j1.q_2 a;
        public final SparseArray<a_2> b;

        public b_3(j1.q_2 a, SparseArray<a_2> b) {
            this.a = a;
            this.b = b;
        }
    }
}
