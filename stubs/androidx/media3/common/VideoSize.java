// Stands in for media3's VideoSize.
package androidx.media3.common;

/**
 * Only width; media3's VideoSize also has height.
 */
public class VideoSize {
    public final int width;

    public VideoSize(int width) {
        this.width = width;
    }
}
