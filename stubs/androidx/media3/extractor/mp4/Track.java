// Stands in for media3's Track: here only its video width.
package androidx.media3.extractor.mp4;

/**
 * Only width; media3's Track also has id, type, timescale and format.
 */
public class Track {
    public final int width;

    public Track(int width) {
        this.width = width;
    }
}
