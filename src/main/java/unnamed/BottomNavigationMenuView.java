/*
 * Measures and lays out bottom-navigation item views in a single row. onMeasure computes one width
 * per child into childWidths, using either a shifting split, where the selected item gets a larger
 * width, or an equal split. It then measures each child exactly at that width, and onLayout places
 * the visible children side by side at those measured widths. The view's own measured width is the
 * sum of its children, and the constructor gives it centred-gravity wrap-content params.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BottomNavigationMenuView extends NavigationBarMenuView {
    public final int activeMaxItemWidth;
    public final int activeMinItemWidth;
    public final int maxItemWidth;
    public final int minItemWidth;
    /**
     * Read only in onMeasure; together with the shifting label mode it selects the split that
     * enlarges the selected item.
     */
    public boolean itemHorizontalTranslationEnabled;
    /**
     * One entry per child, indexed like getChildAt, with 0 for GONE children; cleared and rebuilt
     * on every measure.
     */
    public final ArrayList<Integer> childWidths = new ArrayList<>();
    @Override
    public final BottomNavItemView createItemView(Context context) {
        return new BottomNavItemView(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed in a row, each at its measured width and the full height; GONE (8)
        // children are skipped and take no space. visibleIndex is the running offset from the
        // start edge. In right-to-left layout (direction 1) offsets are taken from the right:
        // widths 100 and 120 in a 300 px view give [200,300] and [80,200].
        int count = getChildCount();
        int measuredChildWidth = right - left;
        int measuredChildHeight = bottom - top;
        int visibleIndex = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                WeakHashMap<View, PropertyAnimator> animatorMap = ViewHelper.animatorMap;
                if (getLayoutDirection() == 1) {
                    int right2 = measuredChildWidth - visibleIndex;
                    child.layout(right2 - child.getMeasuredWidth(), 0, right2, measuredChildHeight);
                } else {
                    int left2 = visibleIndex;
                    child.layout(left2, 0, child.getMeasuredWidth() + left2, measuredChildHeight);
                }
                visibleIndex += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int targetWidth;
        MenuBuilder menuBuilder = getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int menuSize = menuBuilder.getVisibleItems().size();
        int visibleCount = getChildCount();
        this.childWidths.clear();
        // Every child gets the full given height exactly (1073741824 is MeasureSpec.EXACTLY).
        int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), 1073741824);
        int inactiveCount = getLabelVisibilityMode();
        // Shifting applies when the label mode is -1 with more than three visible menu items, or
        // when the mode is 0.
        boolean shifting = (inactiveCount == -1 && menuSize > 3) || (inactiveCount == 0);
        if (shifting && this.itemHorizontalTranslationEnabled) {
            View activeChild = getChildAt(getSelectedItemPosition());
            // From here inactiveCount holds the selected item's width: at least
            // activeMinItemWidth, widened to the child's own width measured under an AT_MOST
            // (Integer.MIN_VALUE) cap of activeMaxItemWidth.
            inactiveCount = this.activeMinItemWidth;
            if (activeChild.getVisibility() != 8) {
                activeChild.measure(View.MeasureSpec.makeMeasureSpec(this.activeMaxItemWidth, Integer.MIN_VALUE), heightSpec);
                inactiveCount = Math.max(inactiveCount, activeChild.getMeasuredWidth());
            }
            int activeCount = activeChild.getVisibility() != 8 ? 1 : 0;
            int count2 = menuSize - activeCount;
            int totalMinWidth = this.minItemWidth * count2;
            // The selected width is capped by activeMaxItemWidth and by what is left after every
            // other item gets minItemWidth. Example: width 400, four items, minItemWidth 56,
            // measured 120, activeMax 168 gives min(400 - 168, 120) = 120.
            inactiveCount = Math.min(width - totalMinWidth, Math.min(inactiveCount, this.activeMaxItemWidth));
            // The rest is split evenly among the other items, at most maxItemWidth each; a count2
            // of 0 divides by 1. Continuing the example, 280 / 3 = 93, leaving 1 px.
            int inactiveWidthEach = (width - inactiveCount) / (count2 != 0 ? count2 : 1);
            int maxItemWidth = this.maxItemWidth;
            int inactiveWidthEach2 = Math.min(inactiveWidthEach, maxItemWidth);
            int remaining = (width - inactiveCount) - (inactiveWidthEach2 * count2);
            for (int i = 0; i < visibleCount; i++) {
                if (getChildAt(i).getVisibility() != 8) {
                    int width2 = i == getSelectedItemPosition() ? inactiveCount : inactiveWidthEach2;
                    // Leftover pixels go one each to the first visible children in order, the
                    // selected one included, so in the example the first visible child gets 94, or
                    // 121 if it is the selected one.
                    targetWidth = remaining > 0 ? width2 + 1 : width2;
                    remaining--;
                } else {
                    targetWidth = 0;
                }
                this.childWidths.add(targetWidth);
            }
        } else {
            int maxItemWidth2 = this.activeMaxItemWidth;
            int itemWidth = menuSize != 0 ? menuSize : 1;
            // Equal split: each visible child gets width / menuSize, capped at activeMaxItemWidth,
            // and leftover pixels go one each to the first children. Width 362 with five items
            // gives 72 each, with the first two at 73. When the cap binds, each child still gains
            // at most one pixel, so the row ends up narrower than width.
            int maxItemWidth3 = Math.min(width / itemWidth, maxItemWidth2);
            int remaining2 = width - (menuSize * maxItemWidth3);
            for (int i2 = 0; i2 < visibleCount; i2++) {
                if (getChildAt(i2).getVisibility() != 8) {
                    int width3 = maxItemWidth3;
                    if (remaining2 > 0) {
                        width3++;
                        remaining2--;
                    }
                    targetWidth = width3;
                } else {
                    targetWidth = 0;
                }
                this.childWidths.add(targetWidth);
            }
        }
        int totalChildWidth = 0;
        for (int i3 = 0; i3 < visibleCount; i3++) {
            View child = getChildAt(i3);
            if (child.getVisibility() != 8) {
                // childWidths.get(i3) lines up with i3 because both loops walk the same child
                // indices.
                child.measure(View.MeasureSpec.makeMeasureSpec(this.childWidths.get(i3), 1073741824), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalChildWidth += child.getMeasuredWidth();
            }
        }
        // The measured width is the sum of the children, not the given width, so the row wraps its
        // items.
        setMeasuredDimension(totalChildWidth, View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        // Takes effect at the next measure pass, since only onMeasure reads it; no relayout is
        // requested here.
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

    public BottomNavigationMenuView(Context context) {
        super(context);
        // Wrap-content in both directions (-2), with gravity 17 (Gravity.CENTER).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        setLayoutParams(params);
        Resources res = getResources();
        // Item width limits are read once from dimension resources into final fields.
        this.maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeMaxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeMinItemWidth = res.getDimensionPixelSize(com.beltenor.winnre.larsentoubro.R.dimen.design_bottom_navigation_active_item_min_width);
    }
}
