/*
 * Wraps a styled-attribute TypedArray with its Context. Colors and drawables given as resource ids
 * are loaded through helper loaders. Other values fall back to the TypedArray itself. Fonts reuse
 * one cached TypedValue. Callers read values and then call recycle.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;
    public TypedValue cachedValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        // Passes 0 as the default style resource, so only the attribute set and the given default
        // style attribute apply.
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    public boolean getBoolean(int i, boolean z) {
        return this.typedArray.getBoolean(i, z);
    }

    public ColorStateList getColorStateList(int i) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = this.typedArray;
        // For example, a value that is a color resource id is loaded by ThemeColors. An inline
        // color, a zero id, or a null from ThemeColors falls back to the TypedArray's own
        // getColorStateList.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0 && (colorStateList = ThemeColors.getColorStateList(this.context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(i);
    }

    public int getDimensionPixelOffset(int i, int i2) {
        return this.typedArray.getDimensionPixelOffset(i, i2);
    }

    public int getDimensionPixelSize(int i, int i2) {
        return this.typedArray.getDimensionPixelSize(i, i2);
    }

    public Drawable getDrawable(int i) {
        int resourceId;
        TypedArray typedArray = this.typedArray;
        // Uses DrawableResourceLoader for a non-zero resource id; otherwise the TypedArray builds
        // the drawable itself.
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) ? typedArray.getDrawable(i) : DrawableResourceLoader.getDrawable(this.context, resourceId);
    }

    /**
     * Unlike getDrawable, this has no TypedArray fallback and returns null when there is no
     * non-zero resource id.
     */
    public Drawable getCachedDrawable(int i) {
        int resourceId;
        if (this.typedArray.hasValue(i) && (resourceId = this.typedArray.getResourceId(i, 0)) != 0) {
            ResourceCache resourceCache = ResourceCache.get();
            Context context = this.context;
            Drawable drawable;
            // The lookup holds the shared cache's lock so concurrent callers use its manager one
            // at a time.
            synchronized (resourceCache) {
                drawable = resourceCache.manager.getDrawable(context, resourceId, true);
            }
            return drawable;
        }
        return null;
    }

    public Typeface getFont(int i, int i2, FontRequestCallbackBase fontRequestCallbackBase) {
        int resourceId = this.typedArray.getResourceId(i, 0);
        // A missing or zero font resource yields null without touching the cached TypedValue.
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is created once and reused by later getFont calls on this wrapper.
        if (this.cachedValue == null) {
            this.cachedValue = new TypedValue();
        }
        Context context = this.context;
        // Fonts are not loaded for restricted contexts
        return !context.isRestricted() ? FontResources.loadFont(context, resourceId, this.cachedValue, i2, fontRequestCallbackBase, true, false) : null;
    }

    public int getInt(int i, int i2) {
        return this.typedArray.getInt(i, i2);
    }

    public int getResourceId(int i, int i2) {
        return this.typedArray.getResourceId(i, i2);
    }

    public String getString(int i) {
        return this.typedArray.getString(i);
    }

    public CharSequence getText(int i) {
        return this.typedArray.getText(i);
    }

    public boolean hasValue(int i) {
        return this.typedArray.hasValue(i);
    }

    /**
     * After recycle the TypedArray must not be read, so no getter on this wrapper may be called
     * afterwards.
     */
    public void recycle() {
        this.typedArray.recycle();
    }
}
