package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A panel showing a message text; delayedTask runs on handler after the text changes.
 */
public abstract class MessagePanel {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable delayedTask;
    public TextView textView;
}
