// Stands in for media3's FlagSet: the event flags of one round.
package androidx.media3.common;

public class FlagSet {
    public final int[] flags;

    /**
     * Public constructor; media3 builds FlagSet through FlagSet.Builder.
     */
    public FlagSet(int... flags) {
        this.flags = flags;
    }
}
