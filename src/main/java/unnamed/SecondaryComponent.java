package unnamed;

/**
 * The secondary shared component; declares no members.
 */
public interface SecondaryComponent {
}
