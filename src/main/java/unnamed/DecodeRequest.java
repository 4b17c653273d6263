/*
 * Groups an Encoder, the data it works on and the Options for it in one object whose three fields
 * are final.
 */
package unnamed;

import com.bumptech.glide.load.Options;

public final class DecodeRequest<DataType> {
    public final com.bumptech.glide.load.Encoder<DataType> loader;
    public final DataType data;
    public final Options options;

    public DecodeRequest(com.bumptech.glide.load.Encoder<DataType> loader, DataType data, Options options) {
        this.loader = loader;
        this.data = data;
        this.options = options;
    }
}
