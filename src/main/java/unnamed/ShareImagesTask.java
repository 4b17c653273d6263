/*
 * Downloads each image URL in order, decodes it, saves it through the activity as a JPEG and
 * appends a FileProvider content URI to the shared files list. It then builds one SEND_MULTIPLE
 * intent with those URIs and the share text, and hands it to the background executor wrapped in an
 * IntentStarter. run() does blocking network reads, so it must not run on Android's main thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.FileProvider;

import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity;
import com.beltenor.brigade.utils.WingmanApp;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public final class ShareImagesTask implements Runnable {
    public final ArrayList imageArray;
    public final ProjectDetailActivity activity;
    public final ArrayList files;
    public final String shareText;

    public ShareImagesTask(ArrayList imageArray, ProjectDetailActivity activity, ArrayList files, String shareText) {
        this.imageArray = imageArray;
        this.activity = activity;
        this.files = files;
        this.shareText = shareText;
    }

    public final void run() {
        try {
            ArrayList arrayList = this.imageArray;
            Intrinsics.checkNotNullParameter(arrayList, "$imageArray");
            ProjectDetailActivity projectDetailActivity = this.activity;
            Intrinsics.checkNotNullParameter(projectDetailActivity, "this$0");
            ArrayList fileUris = this.files;
            Intrinsics.checkNotNullParameter(fileUris, "$files");
            String str = this.shareText;
            Intrinsics.checkNotNullParameter(str, "$shareText");
            // The loop has no exit condition; it ends only through the return after every URL has
            // been tried, or through a thrown exception.
            for (int i = 0; true; i++) {
                int textOnly = 0;
                if (i < arrayList.size()) {
                    Bitmap decodeStream;
                    // Try-with-resources closes the stream even when decoding throws. A bad URL or
                    // an I/O error aborts the whole share.
                    try (InputStream inputStream = new URL((String) arrayList.get(i)).openConnection().getInputStream()) {
                        decodeStream = BitmapFactory.decodeStream(inputStream);
                    }
                    // decodeStream returns null for undecodable data; that image is left out.
                    if (decodeStream == null) {
                        continue;
                    }
                    WingmanApp.ServiceLocator.INSTANCE.getContext();
                    File saveBitmap = projectDetailActivity.saveBitmapAsJpeg(decodeStream);
                    // The authority, package name plus ".fileprovider", must match a FileProvider
                    // the app declares, or getUriForFile throws IllegalArgumentException.
                    fileUris.add(FileProvider.getUriForFile(WingmanApp.ServiceLocator.INSTANCE.getContext(), WingmanApp.ServiceLocator.INSTANCE.getContext().getPackageName() + ".fileprovider", saveBitmap));
                } else {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // With no image saved, the type falls back to text/plain so that only the text
                    // is shared.
                    if (fileUris.isEmpty()) {
                        textOnly = 1;
                    }
                    intent.setType(textOnly != 0 ? "text/plain" : "image/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    // Lets the receiving app read the content URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    BackgroundExecutor.Companion.getInstance().executor.execute(new IntentStarter(6, projectDetailActivity, intent));
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the return type only lets the caller write throw.
        throw (T) th;
    }
}
