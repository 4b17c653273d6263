/*
 * Reports whether an int is between 0 and 4 inclusive, using a stateless singleton BoolMapper.
 */
package unnamed;

public final class IndexRangeChecker implements BoolMapper {
    public static final IndexRangeChecker INSTANCE = new IndexRangeChecker();

    // Maps 0..4 to 1..5 and any other value to 0; valid when the mapped value is non-zero
    @Override
    public final boolean isValid(int value) {
        int mapped;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        // For example, 4 maps to 5 and is valid, while 5 or -1 map to 0 and are
                        // invalid.
                        mapped = value != 4 ? 0 : 5;
                    } else {
                        mapped = 4;
                    }
                } else {
                    mapped = 3;
                }
            } else {
                mapped = 2;
            }
        } else {
            mapped = 1;
        }

        return mapped != 0;
    }
}
