package unnamed;

/**
 * An item the user selected; declares no members.
 */
public interface SelectedItem {
}
