package unnamed;

/**
 * A caption cue.
 */
public final class Caption {

    /**
     * Builds a caption; the size fields use -3.4028235E38F and Integer.MIN_VALUE for unset.
     */
    public static final class Builder {
        public CharSequence text;
        public float textSize;
        public int textSizeType;
    }
}
