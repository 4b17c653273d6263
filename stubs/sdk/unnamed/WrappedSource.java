// Stand-in for the library value that ViewUtilsLibraryParts' mapping function wraps; no served library
// declares it under this name, and the copy reads nothing of it.
package unnamed;

public interface WrappedSource {
}
