/*
 * Runs one of three jobs, chosen by kind, and the meaning of the three arguments depends on that
 * kind. Kind 0 passes an audio input-format change to an audio event dispatcher. Kind 1 passes a
 * downstream format change to a media source listener, using the window index and period id from
 * the dispatcher. Any other kind downloads an image from a URL, saves it again as a JPEG in a
 * private directory whose old files it clears, and hands a share intent to the background
 * executor.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values other than 0 and 1 all take the image-sharing branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiTaskRunnable(int i, Object arg1, Object arg2, Object arg3) {
        this.kind = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (this.kind) {
            case 0:
                ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) first).inputFormatChanged((com.google.android.exoplayer2.Format) second, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) third);
                return;
            case 1:
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) first;
                ((com.google.android.exoplayer2.source.MediaSourceEventListener) second).onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (com.google.android.exoplayer2.source.MediaLoadData) third);
                return;
            default:
                try {
                    // In this branch the first argument is the image URL, the second the gallery
                    // activity and the third the share text.
                    ImageGalleryActivity imageGalleryActivity = (ImageGalleryActivity) second;
                    URL url = new URL((String) first);
                    URLConnection urlConnection = url.openConnection();
                    InputStream ims = urlConnection.getInputStream();
                    Bitmap image;
                    try {
                        // The stream is closed in finally, so it is released even if decoding
                        // throws.
                        image = BitmapFactory.decodeStream(ims);
                    } finally {
                        ims.close();
                    }
                    // A null bitmap means the data could not be decoded as an image, and in that
                    // case nothing is written or shared.
                    if (image == null) {
                        return;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 50 on the 0 to 100 JPEG scale trades detail for a smaller file.
                    image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    File mainDirectory = new File(imageGalleryActivity.getFilesDir(), "secureimages/");
                    // Earlier files in the directory are deleted, so at most one fresh image stays
                    // there after each run.
                    if (mainDirectory.isDirectory()) {
                        for (File file : mainDirectory.listFiles()) {
                            file.delete();
                        }
                    }
                    if (!mainDirectory.exists()) {
                        mainDirectory.mkdirs();
                    }
                    // A random UUID gives each saved image a new name, for example "<uuid>.jpg".
                    String mainImageName = UUID.randomUUID().toString() + ".jpg";
                    File file2 = new File(mainDirectory, mainImageName);
                    FileOutputStream fos_o = new FileOutputStream(file2);
                    try {
                        fos_o.write(byteArray);
                    } finally {
                        fos_o.close();
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.TEXT", (String) third);
                    // The authority is the package name plus ".fileprovider" and has to match a
                    // FileProvider declared with that authority, or getUriForFile fails.
                    Uri uri = FileProvider.getUriForFile(imageGalleryActivity, imageGalleryActivity.getPackageName() + ".fileprovider", file2);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The intent, together with the activity, goes to IntentStarter with kind 2 on
                    // the shared background executor.
                    BackgroundExecutor.Companion.getInstance().executor.execute(new IntentStarter(2, imageGalleryActivity, intent));
                } catch (IOException e) {
                    // An IOException from connecting, reading or writing stops the task at this
                    // point, before any share intent is built.
                    throw sneakyThrow(e);
                }
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
