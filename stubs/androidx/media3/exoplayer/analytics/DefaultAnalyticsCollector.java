// Stands in for media3's DefaultAnalyticsCollector: turns player events into listener events.
package androidx.media3.exoplayer.analytics;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;

import app.callbacks.BackgroundTask;
import app.callbacks.QueryRunner;
import app.callbacks.ResponseHandler;
import app.callbacks.SwitchCallback;

public class DefaultAnalyticsCollector {
    public final ListenerSet listeners;
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    /**
     * Takes the player here; media3's takes a Clock and gets the player through setPlayer.
     */
    public DefaultAnalyticsCollector(ExoPlayerImpl player) {
        listeners = new ListenerSet(new ResponseHandler(this, 0, player));
    }

    /**
     * Returns a blank EventTime; media3 fills it from the current timeline and period.
     */
    public AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        return new AnalyticsListener.EventTime();
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int flag, ListenerSet.Event event) {
        eventTimes.put(flag, eventTime);
        listeners.sendEvent(flag, event);
    }

    public void onVideoEnabled(DecoderCounters counters) {
        AnalyticsListener.EventTime t = generateCurrentPlayerMediaPeriodEventTime();
        sendEvent(t, AnalyticsListener.EVENT_VIDEO_ENABLED, new QueryRunner(t, 1, counters));
    }

    public void onVideoSizeChanged(VideoSize size) {
        AnalyticsListener.EventTime t = generateCurrentPlayerMediaPeriodEventTime();
        sendEvent(t, AnalyticsListener.EVENT_VIDEO_SIZE_CHANGED, new QueryRunner(t, 3, size));
    }

    public void onVideoDisabled(DecoderCounters counters) {
        AnalyticsListener.EventTime t = generateCurrentPlayerMediaPeriodEventTime();
        sendEvent(t, AnalyticsListener.EVENT_VIDEO_DISABLED, new SwitchCallback(t, counters, 2));
    }

    public void release() {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(0, this));
    }
}
