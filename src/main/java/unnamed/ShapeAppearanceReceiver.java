/*
 * Single-method interface for objects that receive a ShapeAppearanceModel through a setter.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceReceiver {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
