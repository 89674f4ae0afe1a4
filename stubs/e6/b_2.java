// Stands in for the transport runtime's SynchronizationGuard.
package e6;

public interface b_2 {
    /** Runs the critical section under the store's lock, in one transaction. */
    Object b(a_2 section);

    interface a_2 {
        Object a();
    }
}
