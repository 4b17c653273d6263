/*
 * Tab indicator motion that jumps between tabs with a fade instead of sliding.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorFader
extends TabIndicatorInterpolator {
    // Fades the indicator out over the first half of the offset and back in over the second half
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float f, Drawable drawable) {
        // Below offset 0.5 the indicator keeps the start tab's span; from 0.5 on it takes the end
        // tab's. It therefore moves at the midpoint, where it is fully faded.
        RectF rectF = f < 0.5f ? TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab) : TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);
        float alpha = f < 0.5f ? AnimationMath.lerp(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimationMath.lerp(0.0f, 1.0f, 0.5f, 1.0f, f);
        // Only left and right change; top and bottom keep the drawable's current bounds.
        drawable.setBounds((int)rectF.left, drawable.getBounds().top, (int)rectF.right, drawable.getBounds().bottom);
        drawable.setAlpha((int)(alpha * 255.0f));
    }
}
