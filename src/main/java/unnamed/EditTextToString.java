/*
 * A one-argument Kotlin function that turns an EditText into its current text with leading and
 * trailing whitespace removed.
 */
package unnamed;

import android.widget.EditText;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class EditTextToString extends Lambda implements Function1 {
    public static final EditTextToString INSTANCE = new EditTextToString();

    public EditTextToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an EditText throws ClassCastException. For example, "  ab c "
        // gives "ab c".
        return StringsKt.trim((CharSequence) ((EditText) obj).getText().toString()).toString();
    }
}
