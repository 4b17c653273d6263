package unnamed;

/** The lower or upper bound of a flexible type. */
public interface TypeBound {
}
