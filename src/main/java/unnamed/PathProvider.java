/*
 * A Lottie content element that can also supply an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

public interface PathProvider extends Content {
    Path getPath();
}
