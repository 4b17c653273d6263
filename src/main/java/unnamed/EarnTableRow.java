package unnamed;

/**
 * One row of the reward earn table: a title row (isTitle) with its two headings, or a value row
 * with its count and earned points. The last constructor argument is the callers' Kotlin
 * default-argument mask; every value is passed explicitly, so it is not read.
 */
public final class EarnTableRow {
    public final String earned;
    public final String countTitle;
    public final int count;
    public final String earnedTitle;
    public final boolean isTitle;

    public EarnTableRow(String earned, String countTitle, int count, String earnedTitle, boolean isTitle, int defaults) {
        this.earned = earned;
        this.countTitle = countTitle;
        this.count = count;
        this.earnedTitle = earnedTitle;
        this.isTitle = isTitle;
    }
}
