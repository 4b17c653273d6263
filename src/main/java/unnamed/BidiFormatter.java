/*
 * Wraps text in Unicode directional marks so it keeps its own direction inside a surrounding
 * context whose direction is given by isRtl. unicodeWrap asks a heuristic whether the text is
 * right-to-left. When flag bit 2 is set and the text's entry direction differs from the context,
 * it prepends an LRM or RLM. When the two directions differ, it embeds the text between an LRE or
 * RLE and a PDF, then appends a mark chosen by the exit direction. getEntryDirection scans forward
 * for the first strong character and getExitDirection scans backward for the last, both through
 * DirectionalityEstimator and its lookup table.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class BidiFormatter {
    /**
     * Left-to-right context with flag 2 set, built in the static block with the first-strong LTR
     * heuristic; RTL_INSTANCE is the same except for a right-to-left context.
     */
    public static final BidiFormatter LTR_INSTANCE;
    public static final String LRM_STRING;
    public static final BidiFormatter RTL_INSTANCE;
    public static final String RLM_STRING;
    /**
     * Direction of the surrounding context; unicodeWrap compares the text's direction against it
     * to pick the marks and whether to embed.
     */
    public final boolean isRtl;
    /**
     * Only bit 2 is read, and it turns on the leading mark in unicodeWrap.
     */
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    public static final class DirectionalityEstimator {
        // Directionality of every char below U+0700, looked up instead of computed
        public static final byte[] DIR_TYPE_CACHE = new byte[1792];
        /**
         * Cursor into text; previousDirectionality moves it back, while getEntryDirection advances
         * it itself.
         */
        public int index;
        public char lastChar;
        public final int length;
        public final CharSequence text;


        static {
            for (int i4 = 0; i4 < 1792; i4++) {
                DIR_TYPE_CACHE[i4] = Character.getDirectionality(i4);
            }
        }

        public DirectionalityEstimator(CharSequence charSequence) {
            this.text = charSequence;
            this.length = charSequence.length();
        }

        /**
         * Reads the code point just before index and moves index back over it, two chars for a
         * surrogate pair and one otherwise, so callers must keep index above zero.
         */
        public final byte previousDirectionality() {
            char charAt = this.text.charAt(this.index - 1);
            this.lastChar = charAt;
            if (Character.isLowSurrogate(charAt)) {
                int codePointBefore = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            this.index--;
            char c = this.lastChar;
            // Chars below 1792 come from the table, all others from Character.getDirectionality.
            return (byte) (c < 1792 ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c));
        }
    }

    static {
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR_INSTANCE = new BidiFormatter(false, 2, heuristic);
        RTL_INSTANCE = new BidiFormatter(true, 2, heuristic);
    }

    public BidiFormatter(boolean isRtl, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(charSequence);
        estimator.index = 0;
        // firstNonEmptyLevel records the embedding depth at which the forward scan stops, and
        // levelDirection holds the direction of the last embedding or override mark seen, reset to
        // 0 by a PDF.
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (estimator.index < estimator.length && firstNonEmptyLevel == 0) {
            // read the next code point forward
            CharSequence text = estimator.text;
            char ch = text.charAt(estimator.index);
            estimator.lastChar = ch;
            byte directionality;
            if (Character.isHighSurrogate(ch)) {
                int codePoint = Character.codePointAt(text, estimator.index);
                estimator.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                estimator.index++;
                char lastChar = estimator.lastChar;
                if (lastChar < 1792) {
                    directionality = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Directionality 0 is LEFT_TO_RIGHT; at depth zero it decides the answer at once,
            // while inside an embedding it only records the depth and ends the loop.
            if (directionality == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
                firstNonEmptyLevel = embeddingLevel;
            } else if (directionality == 1 || directionality == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
                firstNonEmptyLevel = embeddingLevel;
            } else if (directionality == 14 || directionality == 15) {
                embeddingLevel++;
                levelDirection = -1;
            } else if (directionality == 16 || directionality == 17) {
                embeddingLevel++;
                levelDirection = 1;
            } else if (directionality == 18) {
                embeddingLevel--;
                levelDirection = 0;
            } else if (directionality != 9) {
                firstNonEmptyLevel = embeddingLevel;
            }
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // Example: for RLE followed by "a", the RLE raises the depth to 1 with levelDirection 1,
        // "a" records depth 1, and 1 is returned here.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // walk back to find the embedding that opened the first strong character
        while (estimator.index > 0) {
            // Reached only when the last mark was a PDF: walking back, PDFs raise the count and
            // openers lower it until the opener at the recorded depth is met, and its kind gives
            // the answer.
            byte previousDirectionality = estimator.previousDirectionality();
            if (previousDirectionality == 14 || previousDirectionality == 15) {
                if (firstNonEmptyLevel == embeddingLevel) {
                    return -1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == 16 || previousDirectionality == 17) {
                if (firstNonEmptyLevel == embeddingLevel) {
                    return 1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == 18) {
                embeddingLevel++;
            }
        }
        return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityEstimator estimator = new DirectionalityEstimator(charSequence);
        // Starts past the last char; going backward a PDF opens a level and an opener closes it,
        // so the depth arithmetic is the mirror of getEntryDirection.
        estimator.index = estimator.length;
        int lastNonEmptyLevel = 0;
        int embeddingLevel = 0;
        while (estimator.index > 0) {
            byte previousDirectionality = estimator.previousDirectionality();
            if (previousDirectionality == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
                // Only the strong char met first from the end, the last one in the text, sets
                // lastNonEmptyLevel.
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
            } else if (previousDirectionality == 1 || previousDirectionality == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
            } else if (previousDirectionality == 14 || previousDirectionality == 15) {
                // Example: for "a", RLE, "b", PDF, the PDF raises the depth to 1, "b" records 1,
                // and the RLE at depth 1 returns 1.
                if (lastNonEmptyLevel == embeddingLevel) {
                    return -1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == 16 || previousDirectionality == 17) {
                if (lastNonEmptyLevel == embeddingLevel) {
                    return 1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == 18) {
                embeddingLevel++;
            } else if (previousDirectionality != 9 && lastNonEmptyLevel == 0) {
                lastNonEmptyLevel = embeddingLevel;
            }
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, TextDirectionHeuristicCompat textDirectionHeuristic) {
        // Null text gives null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        // Uses the heuristic passed in, not the stored textDirectionHeuristic.
        boolean textIsRtl = textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            // Re-checks the text with the fixed LTR or RTL heuristic matching textIsRtl.
            boolean startIsRtl = (textIsRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
            // In an LTR context: LRM when the text is RTL or its entry direction is RTL. In an RTL
            // context: RLM unless the text is RTL and does not enter LTR. Otherwise nothing.
            // Example: in an LTR context, text starting with a Hebrew letter gives an entry
            // direction of 1 and an LRM prefix.
            String prefix = (this.isRtl || !(startIsRtl || getEntryDirection(charSequence) == 1)) ? (!this.isRtl || (startIsRtl && getEntryDirection(charSequence) != -1)) ? "" : RLM_STRING : LRM_STRING;
            spannableStringBuilder.append(prefix);
        }
        // Embeds only when text and context disagree: 8235 is RLE, 8234 is LRE, and the trailing
        // U+202C PDF closes the embedding.
        if (textIsRtl != this.isRtl) {
            // embed the text in its own direction, closed by a pop mark
            spannableStringBuilder.append((char) (textIsRtl ? 8235 : 8234));
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (textIsRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
        String suffix;
        // Same rule as the prefix but on the exit direction, so text ending in RTL inside an LTR
        // context gets a trailing LRM and does not pull the following characters.
        if (!this.isRtl && (endIsRtl || getExitDirection(charSequence) == 1)) {
            suffix = LRM_STRING;
        } else if (!this.isRtl || (endIsRtl && getExitDirection(charSequence) != -1)) {
            suffix = "";
        } else {
            suffix = RLM_STRING;
        }
        spannableStringBuilder.append(suffix);
        return spannableStringBuilder;
    }
}
