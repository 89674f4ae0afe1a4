// Stands in for the Play services OnCompleteListener.
package i7;

public interface d_2 {
    void h(i_2 task);
}
