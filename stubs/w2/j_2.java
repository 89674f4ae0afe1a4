// Stands in for an unidentified library value type.
package w2;

public class j_2 {
}
