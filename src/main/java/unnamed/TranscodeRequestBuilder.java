/*
 * Glide TransitionOptions subclass with no members, typed so that builder calls return itself.
 */
package unnamed;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeRequestBuilder<TranscodeType> extends TransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
