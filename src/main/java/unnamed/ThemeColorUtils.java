/*
 * Resolves colors from theme attributes and derives a disabled color. resolveColor and
 * resolveColorStateList read one attribute through the shared TEMP_STATE_ARRAY, getDisabledColor
 * builds on both, and checkAppCompatTheme only logs when the theme lacks AppCompat attributes.
 * Every TypedArray is recycled in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public final class ThemeColorUtils {

    /**
     * Gives each thread its own reusable TypedValue for getDisabledColor's disabledAlpha lookup.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE;
    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public static final int[] TEMP_STATE_ARRAY;

    static {
        TYPED_VALUE_CACHE = new ThreadLocal<>();
        // A negative state id matches when that state is off, so this set means not enabled.
        DISABLED_STATE_SET = new int[] {
                -android.R.attr.state_enabled
        };
        FOCUSED_STATE_SET = new int[] {
                android.R.attr.state_focused
        };
        PRESSED_STATE_SET = new int[] {
                android.R.attr.state_pressed
        };
        CHECKED_STATE_SET = new int[] {
                android.R.attr.state_checked
        };
        EMPTY_STATE_SET = new int[0];
        // One-slot attribute array shared by both resolve methods; each call writes its attribute
        // into it just before obtainStyledAttributes reads it.
        TEMP_STATE_ARRAY = new int[1];
    }

    /**
     * If the theme lacks AppCompatTheme's windowActionBar attribute, this only
     * logs an error. Nothing is thrown and the view is not changed.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray typedarray = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        boolean flag;
        try {
            flag = typedarray.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
            if (!flag) {
                String s = String.valueOf(view.getClass());
                Log.e("ThemeUtils", (new StringBuilder("View ")).append(s).append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).").toString());
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if the check or the logging
            // throws.
            typedarray.recycle();
        }
        return;
    }

    public static int getDisabledColor(Context context, int attr) {
        ColorStateList colorstatelist = resolveColorStateList(context, attr);
        // A stateful list already defines a disabled color, and the default color is used if it
        // has no entry for the disabled state.
        if (colorstatelist != null && colorstatelist.isStateful()) {
            return colorstatelist.getColorForState(DISABLED_STATE_SET, colorstatelist.getDefaultColor());
        } else {
            TypedValue typedvalue = TYPED_VALUE_CACHE.get();
            if (typedvalue == null) {
                typedvalue = new TypedValue();
                TYPED_VALUE_CACHE.set(typedvalue);
            }
            // Otherwise the plain color is faded by the theme's disabledAlpha: with alpha 255 and
            // disabledAlpha 0.5 the new alpha is Math.round(127.5) = 128, and the RGB stays
            // unchanged.
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedvalue, true);
            float f = typedvalue.getFloat();
            int j = resolveColor(context, attr);
            return ColorUtils.setAlphaComponent(j, Math.round(Color.alpha(j) * f));
        }
    }

    public static int resolveColor(Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        // A null AttributeSet makes this resolve the attribute against the context's theme only,
        // and an unset attribute reads as color 0.
        TypedArray typedarray = context.obtainStyledAttributes(null, TEMP_STATE_ARRAY);
        int i;
        try {
            i = typedarray.getColor(0, 0);
        } finally {
            typedarray.recycle();
        }
        return i;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        TypedArray typedarray = context.obtainStyledAttributes(null, TEMP_STATE_ARRAY);
        ColorStateList colorstatelist;
        try {
            // A resource reference is inflated through AppCompatResources first; a non-null result
            // returns at once, and the finally block still recycles the array.
            if (typedarray.hasValue(0)) {
                int i = typedarray.getResourceId(0, 0);
                if (i != 0) {
                    ColorStateList colorstatelist1 = AppCompatResources.getColorStateList(context, i);
                    if (colorstatelist1 != null) {
                        colorstatelist = colorstatelist1;
                        return colorstatelist;
                    }
                }
            }
            // Otherwise the TypedArray's own list is used, which is null when the attribute is not
            // set.
            colorstatelist = typedarray.getColorStateList(0);
        } finally {
            typedarray.recycle();
        }
        return colorstatelist;
    }

}
