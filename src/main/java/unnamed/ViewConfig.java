/*
 * An immutable value holding a day view resource, month header and footer resources and a month
 * view class name, with equality, hashing and text built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ViewConfig {
    public final int dayViewRes;
    public final int monthHeaderRes;
    public final int monthFooterRes;
    public final String monthViewClass;

    /**
     * The parameter order differs from the field order: the class name comes second, before the
     * header and footer.
     */
    public ViewConfig(int dayViewRes, String monthViewClass, int monthHeaderRes, int monthFooterRes) {
        this.dayViewRes = dayViewRes;
        this.monthHeaderRes = monthHeaderRes;
        this.monthFooterRes = monthFooterRes;
        this.monthViewClass = monthViewClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewConfig)) {
            return false;
        }

        ViewConfig that = (ViewConfig) other;
        if (this.dayViewRes != that.dayViewRes) {
            return false;
        }

        if (this.monthHeaderRes != that.monthHeaderRes) {
            return false;
        } else if (this.monthFooterRes != that.monthFooterRes) {
            return false;
        } else if (!Intrinsics.areEqual(this.monthViewClass, that.monthViewClass)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The fields fold in as ((day*31 + header)*31 + footer)*31 + class hash, with a null class
        // counting as 0. For example, day 1, header 2, footer 3 and a null class give 31806.
        return (Integer.hashCode(this.monthFooterRes)
                + (Integer.hashCode(this.monthHeaderRes) + Integer.hashCode(this.dayViewRes) * 31) * 31) * 31
                + (this.monthViewClass == null ? 0 : this.monthViewClass.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewConfig(dayViewRes=").append(this.dayViewRes)
                .append(", monthHeaderRes=").append(this.monthHeaderRes)
                .append(", monthFooterRes=").append(this.monthFooterRes)
                .append(", monthViewClass=");
        return builder.append(this.monthViewClass).append(')').toString();
    }

}
