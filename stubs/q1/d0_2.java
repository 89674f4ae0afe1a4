// Stands in for a media3 merged lambda class; kind 3 is the player-released event.
package q1;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class d0_2 implements ListenerSet.Event {
    public final int kind;
    public final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener)listener).getClass();
    }
}
