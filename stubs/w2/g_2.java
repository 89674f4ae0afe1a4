// Stands in for an unidentified library class with a static int.
package w2;

public class g_2 {
    public static int z;
}
