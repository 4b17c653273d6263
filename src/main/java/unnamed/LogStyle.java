/*
 * Three logging styles: pretty output, debug output, or no logging.
 */
package unnamed;

public enum LogStyle {
    PRETTY, DEBUG, NONE
}
