// Stands in for media3's Player: registers its diagnostics listener, prepares a media period and reports to its analytics collector.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod;

public class ExoPlayerImpl {
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(this);
    public DecoderCounters videoDecoderCounters; // once the video decoder is enabled
    /** The platform diagnostics listener, registered when the player is built. */
    public final MediaMetricsListener mediaMetricsListener = new MediaMetricsListener();

    public ExoPlayerImpl() {
        analyticsCollector.listeners.add(mediaMetricsListener);
    }

    /**
     * Builds one progressive period directly; media3's prepare works from the media source that
     * was set.
     */
    public void prepare() {
        new ProgressiveMediaPeriod(this);
    }

    /** Release: the video decoder is disabled, then the collector releases. */
    public void release() {
        if (videoDecoderCounters != null) analyticsCollector.onVideoDisabled(videoDecoderCounters);
        analyticsCollector.release();
    }
}
