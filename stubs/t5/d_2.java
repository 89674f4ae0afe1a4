// Stands in for the transport runtime's Priority; values() order is the order other priorities fill a batch.
package t5;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
