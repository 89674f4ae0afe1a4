// Stands in for the transport runtime's payload Encoding.
package t5;

public class b_2 {
    public final String a;

    public b_2(String name) {
        a = name;
    }
}
