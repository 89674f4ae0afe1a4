// Stands in for the transport runtime's EventStoreConfig.
package d6;

public class e {
    final int n;

    public e(int batchSize) {
        n = batchSize;
    }

    /** The most events one batch loads. */
    public int c() {
        return n;
    }
}
