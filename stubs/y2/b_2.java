// Stands in for an unidentified library holder of one value.
package y2;

public class b_2 {
    public final Object c;

    public b_2(Object c) {
        this.c = c;
    }
}
