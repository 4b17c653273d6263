/*
 * Wraps another KeyListener so that emoji get a chance to handle key presses. On key-down,
 * EmojiCompat sees the event first. If it handles the event, the meta-key state is advanced and
 * the wrapped listener is skipped. Every other KeyListener call is forwarded unchanged to the
 * wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyState state;

    public EmojiKeyListener(KeyListener keyListener) {
        KeyState keyState = new KeyState();
        this.delegate = keyListener;
        this.state = keyState;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        this.state.getClass();
        boolean z = false;
        // EmojiCompat handles the key against the editable text itself. When it does,
        // adjustMetaAfterKeypress clears the non-locked shift and alt states, just as a normal
        // keypress would.
        if (EmojiCompat.handleOnKeyDown(editable, i, keyEvent)) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            z = true;
        }
        // Short-circuit: the delegate runs only when EmojiCompat did not consume the key.
        return z || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }

    /**
     * Has no fields or methods.
     */
    public static final class KeyState {
    }
}
