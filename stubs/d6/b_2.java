// Stands in for the transport runtime's PersistedEvent value class.
package d6;

public final class b_2 extends i_2 {
    public b_2(long id, w5.s_2 context, w5.h_2 event) {
        super(id, context, event);
    }
}
