/*
 * Changes the events screen's attendance button each time the ViewPager settles on a page. Scroll
 * progress and scroll state changes are ignored. Only onPageSelected does work: it looks up
 * attendanceBTN in the held activity each time it is called, never caching it, and sets it to
 * visible or gone. The activity's layout must contain that button as a Button, or the cast or the
 * call fails.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class EventsPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose button is toggled and whose user role is checked.
     */
    public final EventsActivity activity;

    public EventsPageChangeListener(EventsActivity eventsActivity) {
        this.activity = eventsActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    // The attendance button is only shown on the first page, and only for permitted users
    @Override
    public final void onPageSelected(int i) {
        // Any page index other than 0 always hides the button, whatever the user's role.
        if (i == 0) {
            if (AppUtilsKt.isSalesManagerOrEmployee(this.activity)) {
                ((Button)this.activity.findViewById(R.id.attendanceBTN)).setVisibility(View.VISIBLE);
            } else {
                ((Button)this.activity.findViewById(R.id.attendanceBTN)).setVisibility(View.GONE);
            }
        } else {
            ((Button)this.activity.findViewById(R.id.attendanceBTN)).setVisibility(View.GONE);
        }
    }
}
