package unnamed;

/**
 * Ties TranscodeOptions to this class as its self type, so chained calls keep returning this
 * builder.
 */
public final class TranscodeRequestBuilder<TranscodeType> extends TranscodeOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
