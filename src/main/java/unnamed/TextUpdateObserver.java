/*
 * Observer that puts new text on a MessagePanel's TextView and restarts that panel's delayed task.
 */
package unnamed;

import android.widget.TextView;

public final class TextUpdateObserver implements LiveDataObserver {
    public final MessagePanel owner;

    public TextUpdateObserver(MessagePanel messagePanel) {
        this.owner = messagePanel;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence text = (CharSequence) obj;
        MessagePanel panel = this.owner;
        // Removing the pending task first restarts the 2000 ms timer on every change, so the task
        // runs 2 s after the latest text, not the first.
        panel.handler.removeCallbacks(panel.delayedTask);
        TextView textView = panel.textView;
        // With no TextView the text is dropped, but the task is still rescheduled.
        if (textView != null) {
            textView.setText(text);
        }
        panel.handler.postDelayed(panel.delayedTask, 2000L);
    }
}
