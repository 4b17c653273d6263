package unnamed;

/**
 * A group of options of which one is selected.
 */
public final class SelectionGroup {

    /**
     * One option of the group.
     */
    public static final class Option {
    }
}
