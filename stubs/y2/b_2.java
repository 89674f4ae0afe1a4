// Stands in for media3's track sample table: holds its track.
package y2;

public class b_2 {
    public final Object c;

    public b_2(Object c) {
        this.c = c;
    }
}
