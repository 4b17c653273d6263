/*
 * Handles item clicks on the NonSwipeImageAct screen by showing or hiding its titleLL bar. Each
 * read and write looks the layout up again through the activity's view cache.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.beltenor.brigade.ui.image_gallery.NonSwipeImageAct;
import com.beltenor.winnre.larsentoubro.R;

public final class TitleToggleListener {
    public final NonSwipeImageAct activity;

    public TitleToggleListener(NonSwipeImageAct nonSwipeImageAct) {
        this.activity = nonSwipeImageAct;
    }

    /**
     * titleLL must exist in the activity's layout and be a LinearLayout, or the lookup or cast
     * fails.
     */
    public final void onItemClick() {
        NonSwipeImageAct nonSwipeImageAct = this.activity;
        // Toggles titleLL between VISIBLE and GONE on each tap. An INVISIBLE bar is left
        // as it is.
        if (((LinearLayout) nonSwipeImageAct.findCachedView(R.id.titleLL)).getVisibility() == View.VISIBLE) {
            ((LinearLayout) nonSwipeImageAct.findCachedView(R.id.titleLL)).setVisibility(View.GONE);
        } else if (((LinearLayout) nonSwipeImageAct.findCachedView(R.id.titleLL)).getVisibility() == View.GONE) {
            ((LinearLayout) nonSwipeImageAct.findCachedView(R.id.titleLL)).setVisibility(View.VISIBLE);
        }
    }
}
