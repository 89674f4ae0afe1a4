// Stands in for a media3 merged lambda class; kind 3 is the player-released event.
package q1;

public final class d0_2 implements m1.n_2.a_2 {
    public final int kind;
    public final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(Object listener) {
        ((r1.b_2)listener).getClass();
    }
}
