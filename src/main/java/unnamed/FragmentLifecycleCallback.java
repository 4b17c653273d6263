/*
 * Single-method callback that receives a FragmentManager and a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallback {
    void onFragmentAttached(androidx.fragment.app.FragmentManager manager, Fragment fragment);
}
