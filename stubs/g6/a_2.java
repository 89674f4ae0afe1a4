// Stands in for the transport runtime's PriorityMapping: the stored int of a priority.
package g6;

public class a_2 {
    public static int a(t5.d_2 priority) {
        return priority.ordinal();
    }
}
