/*
 * Picks a view-property implementation once, at class load, by SDK level (the Api29 variant on Q
 * and later) and routes transition alpha and frame updates through it. translationAlphaProperty
 * exposes transition alpha as a Property that animations can drive.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/**
 * Utilities for Views that deal with transient properties.
 */
public final class TransitionViewUtils {
	public static FixedTransitionVisibility impl;
	public static final Property<View, Float> translationAlphaProperty;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			impl = new ViewUtilsApi29();
		} else {
			impl = new FixedTransitionVisibility();
		}

		translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
			@Override
			public Float get(View view) {
				return impl.getTransitionAlpha(view);
			}

			@Override
			public void set(View view, Float alpha) {
				impl.setTransitionAlpha(view, alpha);
			}
		};

		// Reads and writes the view's clip bounds directly, without going through impl.
		Property<View, Rect> clipBounds = new Property<View, Rect>(Rect.class, "clipBounds") {
			@Override
			public Rect get(View view) {
				return view.getClipBounds();
			}

			@Override
			public void set(View view, Rect value) {
				view.setClipBounds(value);
			}
		};
	}

	/**
	 * Delegates to impl, so the behaviour follows the implementation chosen in the static block.
	 */
	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		impl.setLeftTopRightBottom(view, left, top, right, bottom);
	}
}
