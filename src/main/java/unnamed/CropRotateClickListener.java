/*
 * On click, passes the negative of the crop view's current angle to k, then calls
 * setImageToWrapCropBounds(true) on the activity's view m.
 */
package unnamed;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropRotateClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public CropRotateClickListener(UCropActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        UCropActivity uCropActivity = activity;
        GestureCropImageView gestureCropImageView = uCropActivity.m;
        // The argument depends on the angle at click time; for example, a current angle of 30
        // passes -30.
        gestureCropImageView.k(-gestureCropImageView.getCurrentAngle());
        uCropActivity.m.setImageToWrapCropBounds(true);
    }
}
