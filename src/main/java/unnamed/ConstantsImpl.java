/*
 * Empty class implementing Constants; Constants.DEFAULT holds one instance of it.
 */
package unnamed;

public final class ConstantsImpl implements Constants {
}
