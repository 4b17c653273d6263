/*
 * Options that can be copied or rebuilt with a given TypeResolver.
 */
package unnamed;

public interface OptionsBuilder extends OptionsBase {

    OptionsBuilder copy();

    OptionsBuilder withOptions(TypeResolver typeResolver);

}
