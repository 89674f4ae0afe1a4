// Stands in for media3's DecoderCounters.
package q1;

public class f_2 {
}
