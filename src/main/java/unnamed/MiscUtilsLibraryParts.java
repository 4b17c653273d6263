package unnamed;

/**
 * Library internals the decompiler merged into MiscUtils; they use non-public members of ExoPlayer (an
 * extractor factory's obfuscated reader types) and stay out of the build (build/left-out.txt).
 */
public final class MiscUtilsLibraryParts implements ModuleProvider {
    @Override
    public final ContainerReader[] createReaders() {
        return new ContainerReader[]{new DefaultModule()};
    }
}
