/*
 * Holds Lottie image asset settings: the folder path normalized to end in a slash, the asset map,
 * and the application context when the callback is a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {
  public static final Object NULL_BITMAP = new Object();
  public final Context context;
  public final String imagesFolder;
  public final Map<String, LottieImageAsset> images;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map images) {
    // For example, "images" becomes "images/"; null, empty or already-slashed paths are kept as
    // given.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      this.imagesFolder = imagesFolder + '/';
    } else {
      this.imagesFolder = imagesFolder;
    }

    this.images = images;
    if (!(callback instanceof View)) {
      this.context = null;
    } else {
      this.context = ((View)callback).getContext().getApplicationContext();
    }

  }
}
