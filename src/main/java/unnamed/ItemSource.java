package unnamed;

import java.util.Collection;

public interface ItemSource {
    Classifier getClassifier(ItemName name, LookupSite location);

    Collection<Declaration> getItems(KindFilter kindFilter, Func1<? super ItemName, Boolean> nameFilter);

    final class Defaults {
        // Bit 1 of mask selects the default kind filter, bit 2 the accept-all name filter.
        public static Collection getItems(ItemSource source, KindFilter kindFilter, int mask) {
            // When bit 1 is clear, the caller's kindFilter is passed through unchanged.
            if ((mask & 1) != 0) {
                kindFilter = KindFilter.ALL;
            }
            ScopeMembers.Companion.AcceptAll nameFilter;
            if ((mask & 2) != 0) {
                nameFilter = ScopeMembers.Companion.ALL_NAMES;
            } else {
                nameFilter = null;
            }
            return source.getItems(kindFilter, nameFilter);
        }
    }
}
