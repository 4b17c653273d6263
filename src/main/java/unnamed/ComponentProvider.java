/*
 * Interface that joins three provider interfaces and adds an accessor returning ClassFileData.
 */
package unnamed;

public interface ComponentProvider extends ProviderElement, ProviderTraits, ProviderNode {
    ClassFileData getProvider();
}
