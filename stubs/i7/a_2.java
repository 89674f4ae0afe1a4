// Stands in for the Play services Continuation.
package i7;

public interface a_2 {
    Object f(i_2 task);
}
