package unnamed;

/**
 * Hosts actions; declares no members.
 */
public interface ActionHost {
}
