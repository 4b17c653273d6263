package unnamed;

/**
 * Registration of a cancel listener; declares no members.
 */
public interface CancelRegistration {
}
