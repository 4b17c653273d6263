/*
 * Reads a TypedArray value only when the XML element being parsed declares that attribute in the
 * android namespace, and returns a default otherwise. obtainAttributes chooses themed or plain
 * resolution depending on whether a theme is given.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayHelper {

    /**
     * A literal colour becomes a ComplexColor holding tv.data; anything else is inflated from its
     * resource id with the theme. If inflation fails it is logged, and that case and a missing
     * attribute both return a ComplexColor with null parts and 0.
     */
    public static ComplexColor getComplexColor(final TypedArray a, final XmlPullParser parser, final Resources.Theme theme, final String name, final int id) {
        if (hasAttribute(parser, name)) {
            final TypedValue tv = new TypedValue();
            a.getValue(id, tv);
            boolean isColorType = tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
            if (isColorType) {
                return new ComplexColor(null, null, tv.data);
            } else {
                final Resources resources = a.getResources();
                final int resourceId = a.getResourceId(id, 0);
                ComplexColor complexColor = null;
                try {
                    complexColor = ComplexColor.inflate(resources, resourceId, theme);
                } catch (final Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            }
        }
        return new ComplexColor(null, null, 0);
    }

    /**
     * The check looks at the parser, so an attribute that is supplied only by a style or theme
     * still yields defValue.
     */
    public static float getFloat(final TypedArray a, final XmlPullParser parser, final String name, final int id, final float defValue) {
        if (hasAttribute(parser, name)) {
            return a.getFloat(id, defValue);
        }
        return defValue;
    }

    public static int getInt(final TypedArray a, final XmlPullParser parser, final String name, final int id, final int defValue) {
        if (hasAttribute(parser, name)) {
            return a.getInt(id, defValue);
        }
        return defValue;
    }

    public static boolean hasAttribute(final XmlPullParser parser, final String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static TypedArray obtainAttributes(final Resources res, final Resources.Theme theme, final AttributeSet set,
                                              final int[] attrs) {
        if (theme == null) {
            // Without a theme the set is resolved by Resources alone; with one, both default-style
            // arguments are 0.
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
