/*
 * Parcelable contract for a laid-out item's size, placement, appearance and limits; only limit and
 * spacing have setters, and the other values are read-only through this interface.
 */
package unnamed;

import android.os.Parcelable;

public interface LayoutItem extends Parcelable {
    void setLimit(int i);

    int getAlignment();

    int getCount();

    int getDuration();

    void setSpacing(int i);

    float getRotation();

    float getScale();

    int getGravity();

    int getHeight();

    int getWidth();

    int getLimit();

    boolean isVisible();

    int getMargin();

    int getOrientation();

    float getWeight();

    int getPriority();

    int getRadius();
}
