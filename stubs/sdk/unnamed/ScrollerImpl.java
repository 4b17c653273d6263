// Stand-in for the Recycler Fast Scroll library's DefaultScrollerViewProvider, which Maven Central does not
// serve: a ScrollerBase that holds the bubble view it made.
package unnamed;

import android.view.View;

public class ScrollerImpl extends ScrollerBase {
    public View hostView;
}
