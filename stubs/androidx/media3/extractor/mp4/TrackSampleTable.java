// Stands in for media3's track sample table: holds its track.
package androidx.media3.extractor.mp4;

/**
 * Only its track; media3's also keeps sample offsets, sizes and timestamps.
 */
public class TrackSampleTable {
    public final Object track;

    public TrackSampleTable(Object track) {
        this.track = track;
    }
}
