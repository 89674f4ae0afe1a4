// Stands in for the transport runtime's SynchronizationGuard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Runs the critical section under the store's lock, in one transaction. */
    Object runCriticalSection(CriticalSection section);

    interface CriticalSection {
        Object execute();
    }
}
