package unnamed;

/**
 * Supplies the extractors or container readers a media source tries in turn. Each implementation
 * offers one kind; the other stays empty.
 */
public interface ModuleProvider {
    default Object[] createExtractors() {
        return new Object[0];
    }

    default Object[] createReaders() {
        return new Object[0];
    }
}
