// Stands in for media3's Track: here only its video width.
package w2;

public class j_2 {
    public final int q;

    public j_2(int width) {
        q = width;
    }
}
