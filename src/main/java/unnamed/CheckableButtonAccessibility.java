/*
 * Accessibility delegate that reports a CheckableImageButton's state to accessibility services.
 * Both callbacks call super first and then overwrite the state fields from the button as it is at
 * that moment, so each event and each node info reflects the current check state rather than a
 * value cached earlier.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CheckableButtonAccessibility extends AccessibilityDelegateCompat {
    public final CheckableImageButton checkable;

    public CheckableButtonAccessibility(CheckableImageButton checkableImageButton) {
        this.checkable = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Events carry only the checked flag; checkability is reported through node info.
        accessibilityEvent.setChecked(this.checkable.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        CheckableImageButton checkableImageButton = this.checkable;
        // Reading isCheckable keeps a button whose checkable flag is off from being announced as a
        // toggle.
        nodeInfo.setCheckable(checkableImageButton.isCheckable());
        nodeInfo.setChecked(checkableImageButton.isChecked());
    }
}
