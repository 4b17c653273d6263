/*
 * Listener that reacts to a document row action in UploadDocActivity. It records the action code
 * as the activity's pending request and shows an image picker chooser dialog for that document.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;
import com.beltenor.brigade.ui.uploaddoc.model.DocumentUploadData;
import com.beltenor.winnre.larsentoubro.R;

public final class ImagePickerCallback implements CustomerActionListener {
    public final UploadDocActivity activity;

    public ImagePickerCallback(UploadDocActivity uploadDocActivity) {
        this.activity = uploadDocActivity;
    }

    @Override
    public final void onAction(int i, int i2, Object obj) {
        Integer num = i2;
        // data must be a non-null DocumentUploadData; any other type fails the cast below.
        Intrinsics.checkNotNullParameter(obj, "data");
        UploadDocActivity uploadDocActivity = this.activity;
        uploadDocActivity.pendingRequest = num;
        // The dialog receives an ImagePickerListener bound to the activity, together with the
        // document and the row index.
        ImagePickerListener imagePickerListener = new ImagePickerListener(uploadDocActivity);
        ImagePickerChooserDialog imagePickerChooserDialog = new ImagePickerChooserDialog();
        imagePickerChooserDialog.listener = imagePickerListener;
        imagePickerChooserDialog.pending = (DocumentUploadData) obj;
        imagePickerChooserDialog.selectedIndex = i;
        // The dialog is shown only when no fragment with this tag exists, so repeated taps do not
        // stack dialogs. The pending request is still overwritten on each call.
        if (uploadDocActivity.getSupportFragmentManager().findFragmentByTag("ImagePickerChooserDialog") == null) {
            imagePickerChooserDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
            imagePickerChooserDialog.show(uploadDocActivity.getSupportFragmentManager(), "ImagePickerChooserDialog");
        }
    }
}
