/*
 * Deprecated subclass that adds nothing to HandlerBase.
 */
package unnamed;

@Deprecated
public final class LegacyHandler extends HandlerBase {
}
