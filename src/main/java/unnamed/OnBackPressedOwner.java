/*
 * Lifecycle owner that also hands out its back-press dispatcher to callers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedOwner extends LifecycleOwner {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
