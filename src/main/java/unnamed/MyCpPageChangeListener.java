/*
 * ViewPager page listener that holds a MyCpDetailAct. All three callbacks have empty bodies, so
 * scrolling, scroll-state changes and page selection have no effect through it.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.beltenor.brigade.ui.mycp.MyCpDetailAct;

public final class MyCpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyCpDetailAct activity;

    public MyCpPageChangeListener(MyCpDetailAct myCpDetailAct) {
        this.activity = myCpDetailAct;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
