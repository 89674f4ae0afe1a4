// Stands in for the transport runtime's payload Encoding.
package t5;

public class b_2 {
}
