package unnamed;

/**
 * Bundles a decoder, its input and options. Nothing is checked or changed.
 */
public final class DecodeRequest<DataType> {
    public final Decoder<DataType> loader;
    public final DataType data;
    public final Options options;

    public DecodeRequest(Decoder<DataType> loader, DataType data, Options options) {
        this.loader = loader;
        this.data = data;
        this.options = options;
    }
}
