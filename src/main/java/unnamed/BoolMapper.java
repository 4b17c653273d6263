package unnamed;

/**
 * Tells whether an int code is known. Each implementation answers through the one method it
 * overrides; the other answers false.
 */
public interface BoolMapper {
    default boolean isValid(int value) {
        return false;
    }

    default boolean isPresent(int value) {
        return false;
    }
}
