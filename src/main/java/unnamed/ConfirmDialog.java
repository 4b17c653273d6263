package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.beltenor.winnre.larsentoubro.R;

/**
 * Yes/no question with a title. The confirm button runs the listener given to setOnConfirmClick,
 * which closes the dialog itself; cancel only closes it.
 */
public final class ConfirmDialog extends AlertDialog {
    public View.OnClickListener confirmClick;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> { });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
    }

    public final void setOnConfirmClick(View.OnClickListener listener) {
        this.confirmClick = listener;
    }

    @Override
    public void show() {
        super.show();
        // Set after show() so the button exists and the listener, not the dialog, decides when it closes.
        if (confirmClick != null) {
            getButton(BUTTON_POSITIVE).setOnClickListener(confirmClick);
        }
    }
}
