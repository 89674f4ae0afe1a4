/*
 * Serves as a small function and listener event whose behavior depends on kind: apply with kind 0
 * returns the track of a sample table, and with any other kind returns the given track unchanged,
 * while invoke only calls getClass on the listener.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;
import com.google.common.base.Function;

public final class SwitchCallback implements ListenerSet.Event, Function {
    /**
     * Selects the branch in apply and invoke; 0 is the sample-table case, and every other value
     * takes the default branch.
     */
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is stored; eventTime and counters are not kept.
     */
    public SwitchCallback(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.kind = kind;
    }

    /**
     * An argument of a type that does not match the kind fails with a ClassCastException.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                TrackSampleTable sampleTable = (TrackSampleTable)object;
                return sampleTable.track;
            }
            default: {
                Track track = (Track)object;
                return track;
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        // Both branches do the same thing: getClass fails on a null listener and has no other
        // effect.
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener)object;
                listener.getClass();
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener)object;
                listener.getClass();
                return;
            }
        }
    }
}
