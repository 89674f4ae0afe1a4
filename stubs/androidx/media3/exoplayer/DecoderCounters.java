// Stands in for media3's DecoderCounters.
package androidx.media3.exoplayer;

/**
 * Empty; media3's DecoderCounters holds decoder statistics such as dropped buffer counts.
 */
public class DecoderCounters {
}
