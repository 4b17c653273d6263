package unnamed;

import java.util.Collection;

/** A type whose supertypes can be listed. */
public interface TypeHelper {
    Collection<?> getSupertypes();
}
