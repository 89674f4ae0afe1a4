// Stands in for media3's Player: prepares a media period and reports to its analytics collector.
package j1;

public class d0_2 {
    public final r1.c0_2 c = new r1.c0_2(this);
    public w1.a0_2 p;

    public void a() {
        p = new w1.a0_2(this);
    }

    public void d() {
        c.a();
    }
}
