/*
 * An ImageButton that records each visibility set through its public setter. Calls to
 * setVisibilityInternal with false change the visibility without touching that record.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Image button that remembers the visibility last set through {@link #setVisibility(int)}.
 */
@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            // Only calls marked fromUser update the record, so getUserSetVisibility keeps
            // returning the last public setting.
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    /**
     * This initializer runs after the super constructor returns, so the record starts as the
     * visibility the view has once it is constructed.
     */
    public int userVisibility = getVisibility();
}
