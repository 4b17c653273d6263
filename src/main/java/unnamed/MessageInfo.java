package unnamed;

/**
 * Describes the fields of a message class.
 */
public interface MessageInfo {
}
