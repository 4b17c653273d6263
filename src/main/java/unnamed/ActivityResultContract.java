/*
 * Abstract contract that turns an input into an Intent for a ComponentActivity and parses the
 * returned Intent and result code into an output. Subclasses may also offer an immediate result
 * wrapped in SynchronousResult.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T t) {
            this.value = t;
        }
    }

    public abstract Intent createIntent(ComponentActivity componentActivity, Object obj);

    public abstract Object parseResult(Intent intent, int i);

    /**
     * The default gives no synchronous result. It only checks that the activity is non-null and
     * throws otherwise.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return null;
    }
}
