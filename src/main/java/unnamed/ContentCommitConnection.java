/*
 * Intercepts rich content committed by an input method and hands it to a view's receive-content
 * pipeline before falling back to the wrapped InputConnection. commitContent wraps the
 * InputContentInfo. When flag bit 1 is set, it requests a read permission and stores the raw info
 * in a copy of the extras. It then builds a ClipData from the description and content URI and
 * passes a ContentInfoCompat to ViewCompat.performReceiveContent on the callback's target view. It
 * returns true only when the view consumes everything; a failed permission request or leftover
 * content is passed on to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    /**
     * Its target field is cast to View and receives the committed content.
     */
    public final DispatchListener callback;

    public ContentCommitConnection(InputConnection inputConnection, DispatchListener listener) {
        super(inputConnection, false);
        this.callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat contentInfo;
        boolean handled = false;
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
        }
        View view = (View) ((DispatchListener) this.callback).target;
        receive:
        {
            Bundle extras;
            if ((i & 1) != 0) {
                // the IME asked for a permission grant before the content is read
                try {
                    contentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // Breaking out leaves handled false, so the call falls through to the wrapped
                    // connection.
                    break receive;
                }
                Parcelable parcelable = (Parcelable) contentInfo.unwrap();
                if (bundle == null) {
                    // Copying keeps the caller's bundle unchanged when the info key is added.
                    extras = new Bundle();
                } else {
                    extras = new Bundle(bundle);
                }
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            } else {
                extras = bundle;
            }
            InputContentInfoCompat impl = contentInfo;
            ClipData data = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
            ContentInfoCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new ContentInfoCompat.Builder(data, 2);
            } else {
                builder = new ContentInfoCompat.Builder(data, 2);
            }
            builder.setLinkUri(impl.getLinkUri());
            builder.setExtras(extras);
            // A null result means the view consumed all of the content.
            if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
