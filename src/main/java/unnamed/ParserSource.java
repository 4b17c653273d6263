package unnamed;

/**
 * The source a parser reads; declares no members.
 */
public interface ParserSource {
}
