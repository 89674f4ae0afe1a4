// Stands in for media3's AnalyticsListener, its EventTime and Events.
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;

public interface AnalyticsListener {
    int EVENT_VIDEO_SIZE_CHANGED = 25;
    int EVENT_VIDEO_ENABLED = 1015;
    int EVENT_VIDEO_DISABLED = 1020;
    int EVENT_PLAYER_RELEASED = 1028;

    /**
     * Callbacks drop media3's leading EventTime argument, so listeners never see when events
     * happened.
     */
    default void onVideoEnabled(DecoderCounters counters) {}
    default void onVideoSizeChanged(VideoSize size) {}
    default void onEvents(ExoPlayerImpl player, Events events) {}

    class EventTime {}

    class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
