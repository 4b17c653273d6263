package unnamed;

/**
 * Fields of a message that its schema does not know.
 */
public final class UnknownFields {
}
