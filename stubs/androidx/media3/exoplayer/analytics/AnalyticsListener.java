// Stands in for media3's AnalyticsListener, its EventTime and Events.
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;

public interface AnalyticsListener {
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
