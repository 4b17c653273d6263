package unnamed;

/**
 * Turns one timed input buffer into a converted result.
 */
public interface Converter {
  ConvertedResult convert(TimedInputBuffer input);
}
