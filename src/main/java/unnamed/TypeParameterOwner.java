/*
 * Extends RequestData with an accessor that returns type parameters as a raw ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface TypeParameterOwner extends RequestData {
    ArrayList getTypeParameters();
}
