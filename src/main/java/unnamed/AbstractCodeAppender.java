package unnamed;

import com.google.zxing.common.BitArray;

/**
 * Base of decoders that append a weight code read from the encoded bits.
 */
public abstract class AbstractCodeAppender {
    public final BitArray information;

    public AbstractCodeAppender(BitArray information) {
        this.information = information;
    }

    /**
     * Appends the application identifier for the weight.
     */
    public abstract void appendCode(int weight, StringBuilder sb);

    /**
     * Turns the raw weight into the value appended.
     */
    public abstract int transform(int weight);
}
