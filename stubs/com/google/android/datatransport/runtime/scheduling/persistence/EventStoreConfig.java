// Stands in for the transport runtime's EventStoreConfig.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class EventStoreConfig {
    final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    /** The most events one batch loads. */
    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}
