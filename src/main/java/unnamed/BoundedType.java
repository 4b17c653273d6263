package unnamed;

import java.util.List;

/**
 * This interface allows for a type to know what its bounds are.
 */
public interface BoundedType extends TypeClassifier {
    /**
     * Returns the upper bounds that this classifier declares.
     */
    List<TypeReference> getUpperBounds();
}
