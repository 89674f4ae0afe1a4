// Stands in for media3's ProgressiveMediaPeriod: finds its tracks, then its loader posts the continue-loading step.
package androidx.media3.exoplayer.source;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import app.callbacks.BackgroundTask;
import app.callbacks.SwitchCallback;

public class ProgressiveMediaPeriod {
    final ExoPlayerImpl player;
    final List<Object> tracks;

    public ProgressiveMediaPeriod(ExoPlayerImpl player) {
        this.player = player;
        // The stand-in reads no file: its media is one blank video track 640 pixels wide. The
        // extractor takes each sample table's track, then applies the track function to it.
        List<Object> sampleTables = Collections.singletonList(new TrackSampleTable(new Track(640)));
        tracks = Lists.transform(Lists.transform(sampleTables, new SwitchCallback(0)), new SwitchCallback(1));
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(1, this));
    }

    /** Prepared: the video decoder is enabled and each track's size reported. */
    public void maybeFinishPrepare() {
        // Reports these events itself; media3's period only calls back onPrepared, and the video
        // renderer's events report these.
        player.analyticsCollector.onVideoEnabled(player.videoDecoderCounters = new DecoderCounters());
        for (Object t : tracks) player.analyticsCollector.onVideoSizeChanged(new VideoSize(((Track) t).width));
    }
}
