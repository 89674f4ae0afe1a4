// Stands in for media3's FlagSet: the event flags of one round.
package j1;

public class q_2 {
    public final int[] a;

    public q_2(int... a) {
        this.a = a;
    }
}
