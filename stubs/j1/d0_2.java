// Stands in for media3's Player: registers its diagnostics listener, prepares a media period and reports to its analytics collector.
package j1;

public class d0_2 {
    public final r1.c0_2 c = new r1.c0_2(this);
    public q1.f_2 k; // the video decoder's counters once it is enabled
    /** The platform diagnostics listener, registered when the player is built. */
    public final r1.MediaMetricsListener m = new r1.MediaMetricsListener();

    public d0_2() {
        c.v.a(m);
    }

    public void a() {
        new w1.a0_2(this);
    }

    /** Release: the video decoder is disabled, then the collector releases. */
    public void d() {
        if (k != null) c.e(k);
        c.a();
    }
}
