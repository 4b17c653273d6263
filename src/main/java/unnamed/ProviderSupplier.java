/*
 * Deferred factory: each invoke() constructs a new Inner belonging to the held outer Annotation2
 * instance, passing it the two stored dependencies.
 */
package unnamed;

public final class ProviderSupplier implements Function0 {
    public final Annotation2 outer;
    public final FirstDependency first;
    public final SecondDependency second;

    public ProviderSupplier(Annotation2 outer, FirstDependency first, SecondDependency second) {
        this.outer = outer;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached; every call returns a distinct object.
        return this.outer.new Inner(this.first, this.second);
    }
}
