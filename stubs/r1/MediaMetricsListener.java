// Stands in for media3's MediaMetricsListener, the analytics listener the player registers for the platform's diagnostics: it keeps what it would report.
package r1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaMetricsListener implements b_2 {
    public final List<Object> reported = new ArrayList<>();

    @Override
    public void b(q1.f_2 counters) {
        reported.add("decoder");
    }

    @Override
    public void c(j1.r0_2 size) {
        reported.add(size.q);
    }

    @Override
    public void d(j1.d0_2 player, b_3 events) {
        reported.add(Arrays.toString(events.a.a));
    }
}
