/*
 * Declares a classifier lookup by name and location, plus a filtered item listing.
 * Defaults.getItems fills in default filters chosen by a bit mask, then delegates to getItems.
 */
package unnamed;

import java.util.Collection;

public interface ItemSource {
    kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor getClassifier(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation location);

    Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor> getItems(kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter kindFilter, kotlin.jvm.functions.Function1<? super kotlin.reflect.jvm.internal.impl.name.Name, Boolean> nameFilter);

    final class Defaults {
        // Bit 1 of mask selects the default kind filter, bit 2 the accept-all name filter.
        public static Collection getItems(ItemSource source, kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter kindFilter, int mask) {
            // When bit 1 is set, the kind filter the caller passed is discarded.
            if ((mask & 1) != 0) {
                kindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.ALL;
            }
            // Without bit 2 the name filter is null, not accept-all. For example, mask 1 gives ALL
            // kinds with a null name filter, mask 3 gives both defaults, and mask 0 forwards the
            // caller's kind filter with null.
            kotlin.jvm.functions.Function1 nameFilter;
            if ((mask & 2) != 0) {
                nameFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion.getALL_NAME_FILTER();
            } else {
                nameFilter = null;
            }
            return source.getItems(kindFilter, nameFilter);
        }
    }
}
