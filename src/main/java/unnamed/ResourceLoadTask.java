/*
 * Callable that passes its stored key, context, callback and flags to ResourceDecoder.decode and
 * returns the result, so the decode can run on an executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoadTask implements Callable {
    public final ResourceCallback callback;
    public final Context context;
    public final int flags;
    public final String key;

    public ResourceLoadTask(String str, Context context, ResourceCallback resourceCallback, int i) {
        this.callback = resourceCallback;
        this.context = context;
        this.flags = i;
        this.key = str;
    }

    @Override
    public final Object call() {
        return ResourceDecoder.decode(this.key, this.context, this.callback, this.flags);
    }
}
