/*
 * Holds the HomeActivity passed in at construction and exposes nothing else.
 */
package unnamed;

import com.beltenor.brigade.ui.home.HomeActivity;

public final class HomeActivityHolder {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
