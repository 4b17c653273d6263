/*
 * Play services Task completion listener that passes its stored Intent to an IntentProcessor once
 * the task finishes, ignoring the task's result and whether it succeeded.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentForwarder implements OnCompleteListener {
    public final IntentProcessor receiver;
    public final Intent intent;

    public IntentForwarder(IntentProcessor receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task){
        this.receiver.process(this.intent);
    }
}
