package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.util.Pair;

import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;

import java.io.File;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final int value;

    /**
     * Argument order differs from field order: value comes first, then type.
     */
    public DispatchTask(int value, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            // first is the listener and second is a Pair of arguments, with value passed last.
            case 0:
                {
                    com.google.android.exoplayer2.s.a listener = (com.google.android.exoplayer2.s.a) first;
                    Pair pair = (Pair) second;
                    listener.this$0.h.g0((Integer) pair.first, (com.google.android.exoplayer2.source.j.b) pair.second, value);
                    return;
                }
            // Any type other than 0 treats first as an Intent and second as the activity.
            default:
                {
                    Intent intent = (Intent) first;
                    UploadDocActivity activity = (UploadDocActivity) second;
                    int requestValue = value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The file is resolved on the calling thread, and the upload runs on the
                    // background executor.
                    ValuePair result = CommonUtils.resolveFile(activity, intent);
                    File file = new File((String) result.first);
                    AppExecutors executors = AppExecutors.Companion.getInstance();
                    UploadFileTask task = new UploadFileTask(activity, result, requestValue, intent, file);
                    executors.backgroundExecutor.execute(task);
                    return;
                }
        }
    }
}
