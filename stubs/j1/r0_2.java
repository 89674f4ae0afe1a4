// Stands in for media3's VideoSize.
package j1;

public class r0_2 {
    public final int q;

    public r0_2(int q) {
        this.q = q;
    }
}
