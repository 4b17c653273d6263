/*
 * Empty abstract base that gives its subclasses the RequestData type.
 */
package unnamed;

public abstract class AbstractPluginBase implements RequestData {
}
