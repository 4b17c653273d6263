package unnamed;

/** Lookups made by the descriptors themselves, not from source. */
public enum NoLookupLocation implements LookupLocation {
    WHEN_GET_SUPER_MEMBERS
}
