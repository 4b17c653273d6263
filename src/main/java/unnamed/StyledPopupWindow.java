/*
 * PopupWindow that, after the platform constructor runs, rereads AppCompat's PopupWindow styleable
 * to apply overlap-anchor and background. A background given as a resource id is loaded through
 * AppCompatResources.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.PopupWindowCompat;

public final class StyledPopupWindow extends PopupWindow {

    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray tintAttrs = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        // Overlap anchor is set from styleable index 2 only when that attribute is present, which
        // otherwise leaves the platform default in place.
        if (tintAttrs.hasValue(2)) {
            PopupWindowCompat.setOverlapAnchor(this, tintAttrs.getBoolean(2, false));
        }
        Drawable background;
        int bgResId;
        // A non-zero resource id at index 0 is loaded through AppCompatResources; otherwise the
        // raw drawable value at index 0 is used, which may be null.
        if (tintAttrs.hasValue(0) && (bgResId = tintAttrs.getResourceId(0, 0)) != 0) {
            background = AppCompatResources.getDrawable(context, bgResId);
        } else {
            background = tintAttrs.getDrawable(0);
        }
        setBackgroundDrawable(background);
        // Recycle comes last because the TypedArray cannot be read afterwards.
        tintAttrs.recycle();
    }

    /**
     * These overrides only delegate to PopupWindow.
     */
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
