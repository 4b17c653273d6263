package unnamed;

/**
 * Lets a caller hand a ShapeAppearanceModel to any implementing object.
 */
public interface ShapeAppearanceReceiver {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
