package unnamed;

/**
 * Parses a message; declares no members.
 */
public interface MessageParser {
}
