// Stand-in for the wrapper that ViewUtilsLibraryParts' mapping function returns; no served library
// declares it under this name. It keeps the value it wraps.
package unnamed;

public final class WrappedResult {
    public final WrappedSource source;

    public WrappedResult(WrappedSource source) {
        this.source = source;
    }
}
