// Stand-in for the Recycler Fast Scroll library's VisibilityAnimationManager, which Maven Central does not
// serve: the view it shows and hides and the pivot (as fractions of the view's size) it scales around.
package unnamed;

import android.view.View;

public class ViewScaler {
    public final View view;
    public final float pivotXRelative;
    public final float pivotYRelative;

    public ViewScaler(View view, float pivotXRelative, float pivotYRelative) {
        this.view = view;
        this.pivotXRelative = pivotXRelative;
        this.pivotYRelative = pivotYRelative;
    }
}
