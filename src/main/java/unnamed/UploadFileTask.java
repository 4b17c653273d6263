package unnamed;

import android.content.Intent;
import android.util.Pair;

import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Imports a gallery pick for the upload screen off the main thread: copies the result intent's
 * content into file, then on the main thread closes the progress dialog and puts the file in the
 * pending document's slot. A failed copy only shows a toast.
 */
public final class UploadFileTask implements Runnable {
    public final UploadDocActivity activity;
    public final Intent intent;
    public final File file;

    public UploadFileTask(UploadDocActivity activity, Pair result, int requestCode, Intent intent, File file) {
        this.activity = activity;
        this.intent = intent;
        this.file = file;
    }

    @Override
    public final void run() {
        boolean copied;
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No content for " + intent.getData());
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            copied = true;
        } catch (IOException | RuntimeException e) {
            copied = false;
        }
        boolean imported = copied;
        activity.runOnUiThread(() -> {
            activity.getProgressDialog().dismiss();
            if (imported) {
                activity.storeSelectedFile(file);
            } else {
                AppUtilsKt.showToast(activity, "Unable to import image");
            }
        });
    }
}
