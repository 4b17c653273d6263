/*
 * Turns one timed input buffer into an ExoPlayer Metadata object.
 */
package unnamed;

public interface Converter {
  com.google.android.exoplayer2.metadata.Metadata convert(TimedInputBuffer input);
}
