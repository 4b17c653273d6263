package unnamed;

/** A Java class as the class finder sees it. */
public interface OuterClassInfo {
    /** Null for a local or anonymous class. */
    FqName getFqName();
}
