package unnamed;

/**
 * The primary shared component; declares no members.
 */
public interface PrimaryComponent {
}
