package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.data.DataHolder;

/**
 * An asset read from a parcel: its name, data holder, file descriptor, size and bytes.
 */
public final class AssetData {
    public final String name;
    public final DataHolder dataHolder;
    public final ParcelFileDescriptor fileDescriptor;
    public final long size;
    public final byte[] bytes;

    public AssetData(String name, DataHolder dataHolder, ParcelFileDescriptor fileDescriptor, long size, byte[] bytes) {
        this.name = name;
        this.dataHolder = dataHolder;
        this.fileDescriptor = fileDescriptor;
        this.size = size;
        this.bytes = bytes;
    }
}
