/*
 * Crop callback that keeps a reference to the crop view it was created for.
 */
package unnamed;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewListener
implements CropCallback {
    public final UCropView cropView;

    public CropViewListener(UCropView uCropView) {
        this.cropView = uCropView;
    }
}
