/*
 * Immutable width and height pair in which -1 marks an unknown dimension. The constructor passes
 * ColorMath.checkArgument whether each value is -1 or at least 0, and UNKNOWN is (-1, -1). equals
 * compares both fields, and toString gives "640x480" for width 640 and height 480.
 */
package unnamed;

public final class ViewSize {
    public static final ViewSize UNKNOWN = new ViewSize(-1, -1);
    public final int height;
    public final int width;

    static {
        new ViewSize(0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewSize) {
            ViewSize viewSize = (ViewSize) obj;
            if (this.width == viewSize.width && this.height == viewSize.height) {
                return true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int w = this.width;
        // Rotates width by 16 bits and then XORs height, e.g. width 1 and height 2 give 65536 ^ 2
        // = 65538.
        return ((w << 16) | (w >>> 16)) ^ this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    public ViewSize(int width, int height) {
        ColorMath.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }
}
