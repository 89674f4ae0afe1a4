// Stands in for media3's player-released listener event; kind 3 is the player-released event.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class PlayerReleasedEvent implements ListenerSet.Event {
    public final int kind;
    public final Object target;

    public PlayerReleasedEvent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only casts the listener; media3 calls onPlayerReleased on it.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener)listener).getClass();
    }
}
