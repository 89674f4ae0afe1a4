// Stands in for media3's MediaMetricsListener, the analytics listener the player registers for the platform's diagnostics: it keeps what it would report.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaMetricsListener implements AnalyticsListener {
    /**
     * Records here instead of reporting to the platform playback session as media3 does.
     */
    public final List<Object> reported = new ArrayList<>();

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        reported.add("decoder");
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        reported.add(size.width);
    }

    @Override
    public void onEvents(ExoPlayerImpl player, Events events) {
        reported.add(Arrays.toString(events.flags.flags));
    }
}
