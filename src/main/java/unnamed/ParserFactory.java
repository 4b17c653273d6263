/*
 * Contract for building a MessageParser over a given ParserSource.
 */
package unnamed;

public interface ParserFactory {
    MessageParser createParser(ParserSource source);
}
