/*
 * Drives the dropdown end icon of a text input layout around an AutoCompleteTextView. r() builds
 * the fade animators and fetches the AccessibilityManager, and m(EditText) then attaches the field
 * and installs its touch and dismiss listeners. After that the popup is toggled through
 * toggleDropdown, which the end-icon click listener and accessibility events in o() use, and s()
 * removes the listeners again. isDropdownOpen, clickPending and lastTouchTime are shared state
 * between o() and toggleDropdown. a(), n() and o() need both r() and m() to have run, while s()
 * and toggleDropdown tolerate a missing dropdownView.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.beltenor.winnre.larsentoubro.R;

import java.util.WeakHashMap;

public final class ExposedDropdownMenuDelegate extends EndIconDelegate implements DropdownMenuToggle {
    public AutoCompleteTextView dropdownView;
    public long lastTouchTime;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final int enterDuration;
    public final TimeInterpolator easingInterpolator;
    public final int exitDuration;
    public boolean isDropdownOpen;
    public boolean clickPending;
    public AccessibilityManager accessibilityManager;
    public boolean isPopupShown;
    public final ClickDispatcher3 endIconClickListener = new ClickDispatcher3(1, this);
    public final EditTextFocusListener focusChangeListener = new EditTextFocusListener(this);
    public final MultiDispatcher accessibilityDelegate = new MultiDispatcher(4, this);


    /**
     * lastTouchTime starts at Long.MAX_VALUE, so the current time minus it is negative and
     * toggleDropdown treats "never touched" as outside its 300 ms window.
     */
    public ExposedDropdownMenuDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        this.lastTouchTime = Long.MAX_VALUE;
        this.enterDuration = mf2.c(textInputLayout.getContext(), R.attr.motionDurationShort3, 67);
        this.exitDuration = mf2.c(textInputLayout.getContext(), R.attr.motionDurationShort3, 50);
        this.easingInterpolator = mf2.d(textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, wa.a);
    }

    @Override
    public final void a() {
        AutoCompleteTextView autoCompleteTextView = this.dropdownView;
        // With touch exploration on, an editable field (inputType not 0) has its popup dismissed
        // unless d has focus; the rest runs in a runnable posted to the field's queue, after this
        // call returns.
        if (this.accessibilityManager.isTouchExplorationEnabled() && autoCompleteTextView.getInputType() != 0 && !d.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new RunnableDispatcher(3, this));
    }

    @Override
    public final int c() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.endIconClickListener;
    }

    @Override
    public final y3 h() {
        return this.accessibilityDelegate;
    }

    /**
     * Returns true for every argument except 0.
     */
    @Override
    public final boolean i(int i) {
        return i != 0;
    }

    @Override
    public final boolean j() {
        return this.isPopupShown;
    }

    @Override
    public final boolean l() {
        return this.isDropdownOpen;
    }

    @Override
    public final void m(EditText editText) {
        // Any EditText that is not an AutoCompleteTextView throws, and dropdownView is then left
        // unchanged.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.dropdownView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
        autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        // AutoCompleteTextView applies a threshold of 0 or below as 1.
        autoCompleteTextView.setThreshold(0);
        TextInputLayout textInputLayout = this.a;
        textInputLayout.setErrorIconDrawable(null);
        // For a non-editable field under touch exploration, 2
        // (View.IMPORTANT_FOR_ACCESSIBILITY_NO) is passed; accessibilityManager must already be
        // set by r().
        if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap<View, la4> weakHashMap = i94.a_4;
            d.setImportantForAccessibility(2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void n(l4 info) {
        // A field with inputType 0 reports itself to accessibility services as a Spinner, and hint
        // text is cleared whenever it is showing.
        if (!(this.dropdownView.getInputType() != 0)) {
            info.h(Spinner.class.getName());
        }
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void o(AccessibilityEvent accessibilityEvent) {
        // Only non-editable fields react. A click (type 1, TYPE_VIEW_CLICKED) toggles the
        // dropdown, and so does accessibility focus (32768, TYPE_VIEW_ACCESSIBILITY_FOCUSED) while
        // the state says open but no popup shows. After toggling, clickPending and lastTouchTime
        // are set, so the next toggleDropdown call within 300 ms is swallowed.
        if (this.accessibilityManager.isEnabled()) {
            boolean editable = this.dropdownView.getInputType() != 0;
            if (!editable) {
                boolean openButNotShowing = accessibilityEvent.getEventType() == 32768 && this.isDropdownOpen && !this.dropdownView.isPopupShowing();
                if (accessibilityEvent.getEventType() == 1 || openButNotShowing) {
                    toggleDropdown();
                    this.clickPending = true;
                    this.lastTouchTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public final void r() {
        // Both animators share the interpolator and get their own update listener, but only
        // fadeOut gets an end listener; the AccessibilityManager is fetched last, and other
        // methods use it.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.easingInterpolator;
        fadeIn.setInterpolator(timeInterpolator);
        fadeIn.setDuration(this.enterDuration);
        fadeIn.addUpdateListener(new FadeUpdateListener(this));
        this.fadeInAnimator = fadeIn;
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(timeInterpolator);
        fadeOut.setDuration(this.exitDuration);
        fadeOut.addUpdateListener(new FadeUpdateListener(this));
        this.fadeOutAnimator = fadeOut;
        fadeOut.addListener(new FadeEndListener(this));
        this.accessibilityManager = (AccessibilityManager) this.c.getSystemService("accessibility");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void s() {
        AutoCompleteTextView autoCompleteTextView = this.dropdownView;
        // s() may run before m() has attached any field.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.dropdownView.setOnDismissListener(null);
        }
    }

    /**
     * An unchanged state does nothing, so repeated calls do not restart the fade.
     */
    public final void setDropdownOpen(boolean open) {
        if (this.isDropdownOpen != open) {
            this.isDropdownOpen = open;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.dropdownView == null) {
            return;
        }
        // A pending click only suppresses a toggle within 300 ms of the last touch.
        long elapsed = System.currentTimeMillis() - this.lastTouchTime;
        boolean withinTouchWindow = false;
        // Example: a last touch at 1000 ms and now at 1250 ms gives 250, which is inside the
        // window; now at 1400 gives 400, which is outside, so clickPending is cleared. A clock
        // that moved backward gives a negative value, also outside.
        if (elapsed >= 0 && elapsed <= 300) {
            withinTouchWindow = true;
        }
        if (!withinTouchWindow) {
            this.clickPending = false;
        }
        // A pending click inside the window uses up this call: the state stays unchanged and
        // clickPending is cleared, so the following call toggles.
        if (!this.clickPending) {
            setDropdownOpen(!this.isDropdownOpen);
            // Opening requests focus before showing the popup, and closing dismisses it.
            if (this.isDropdownOpen) {
                this.dropdownView.requestFocus();
                this.dropdownView.showDropDown();
                return;
            }
            this.dropdownView.dismissDropDown();
            return;
        }
        this.clickPending = false;
    }
}
