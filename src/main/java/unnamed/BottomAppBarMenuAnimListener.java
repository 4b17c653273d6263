/*
 * Listens to a BottomAppBar action-menu animation and, once it finishes without being cancelled,
 * swaps in any pending menu resource and then repositions the action menu view. The constructor
 * captures the bar, the menu view, the target mode and the animate flag. onAnimationCancel sets a
 * flag that onAnimationEnd checks, so a cancelled animation skips both steps.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int targetMode;

    public BottomAppBarMenuAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.targetMode = i;
        this.animate = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            // Recorded before pendingMenuResId is reset below, so translateActionMenuView still
            // learns that a new menu was inflated.
            boolean z = bottomAppBar.pendingMenuResId != 0;
            int i = bottomAppBar.pendingMenuResId;
            if (i != 0) {
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(i);
            }
            ActionMenuView actionMenuView = this.menuView;
            int i2 = this.targetMode;
            boolean z2 = this.animate;
            bottomAppBar.translateActionMenuView(actionMenuView, i2, z2, z);
        }
    }
}
