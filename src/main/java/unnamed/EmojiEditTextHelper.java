/*
 * Attaches emoji handling to an EditText. The helper registers an EmojiTextWatcher on the field
 * and installs one EmojiEditableFactory that every helper shares. That factory is created on first
 * use under a lock.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final HelperInternal helper;

    public static class HelperBase {
    }

    public static final class HelperInternal extends HelperBase {
        public final EditText mEditText;
        public final EmojiTextWatcher mTextWatcher;

        public HelperInternal(EditText mEditText) {
            this.mEditText = mEditText;
            EmojiTextWatcher emojiTextWatcher = new EmojiTextWatcher(mEditText);
            this.mTextWatcher = emojiTextWatcher;
            // The watcher is registered as soon as the helper is built, so later text changes in
            // the field pass through it.
            mEditText.addTextChangedListener(emojiTextWatcher);
            // Lazily create the shared editable factory
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    // The second check inside the lock stops two racing threads from each creating
                    // a factory; only the first one to enter the lock creates it.
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            mEditText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(EditText editText) {
        // A null field fails at once with a NullPointerException instead of failing later inside
        // HelperInternal.
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        } else {
            helper = new HelperInternal(editText);
        }
    }
}
