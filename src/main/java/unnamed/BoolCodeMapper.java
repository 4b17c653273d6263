/*
 * Implements BoolMapper by running an int through a chain of comparisons to an internal code and
 * reporting whether that code is nonzero.
 */
package unnamed;

public final class BoolCodeMapper implements BoolMapper {
    public static final BoolCodeMapper INSTANCE = new BoolCodeMapper();

    // Only the codes 0 to 4 map to a known value.
    @Override
    public final boolean isValid(int i) {
        int code;
        if (i != 0) {
            code = 2;
            if (i != 1) {
                if (i != 2) {
                    code = 4;
                    if (i != 3) {
                        // For example 4 yields 5 and so true, while 5 or -1 falls through to 0 and
                        // returns false.
                        code = i != 4 ? 0 : 5;
                    }
                } else {
                    code = 3;
                }
            }
        } else {
            code = 1;
        }
        return code != 0;
    }
}
