/*
 * Interface for producing a text label for an ExoPlayer Format.
 */
package unnamed;

public interface MediaFormatLabeler {
    String getLabel(com.google.android.exoplayer2.Format format);
}
