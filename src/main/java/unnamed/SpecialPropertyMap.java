package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps built-in property names to the JVM member names that back them.
 */
public final class SpecialPropertyMap {

    /**
     * Maps each built-in property to the JVM member that backs it. Map.keys becomes keySet and
     * Map.entries becomes entrySet. Both Collection.size and Map.size map to "size", so member
     * names can repeat.
     */
    public static final Map<FqName, Name> mappingsByProperty = MapsKt.mapOfPairs(new Pair2[] {
            new Pair2<>(CollectionUtils2.childOf(BuiltinNames.Names.enumName, "name"), Name.identifier("name")),
            new Pair2<>(CollectionUtils2.childOf(BuiltinNames.Names.enumName, "ordinal"), Name.identifier("ordinal")),
            new Pair2<>(BuiltinNames.Names.collection.child(Name.identifier("size")), Name.identifier("size")),
            new Pair2<>(BuiltinNames.Names.map.child(Name.identifier("size")), Name.identifier("size")),
            new Pair2<>(CollectionUtils2.childOf(BuiltinNames.Names.charSequence, "length"), Name.identifier("length")),
            new Pair2<>(BuiltinNames.Names.map.child(Name.identifier("keys")), Name.identifier("keySet")),
            new Pair2<>(BuiltinNames.Names.map.child(Name.identifier("values")), Name.identifier("values")),
            new Pair2<>(BuiltinNames.Names.map.child(Name.identifier("entries")), Name.identifier("entrySet"))});

    /**
     * Member name to the distinct short property names that map to it. For example, "size" holds
     * [size] just once.
     */
    public static final LinkedHashMap namesByGetter;

    static {
        Iterable entries = mappingsByProperty.entrySet();

        // The size hint falls back to 10 when the entries give no size.
        ArrayList pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            pairs.add(new Pair2(((FqName) entry.getKey()).shortName(), entry.getValue()));
        }

        // Group the short property names by the member name they map to.
        LinkedHashMap grouped = new LinkedHashMap<>();
        // Groups by the member name, and each list keeps the order its pairs were met in.
        for (Pair2 pair : (ArrayList<Pair2>) pairs) {
            Name key = (Name) pair.second;

            Object names = grouped.get(key);
            if (names == null) {
                names = new ArrayList<>();
                grouped.put(key, names);
            }
            ((List) names).add((Name) pair.first);
        }

        LinkedHashMap distinctNames = new LinkedHashMap<>(FragmentResults.mapCapacity(grouped.size()));
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            Object key = entry.getKey();
            Iterable shortNames = (Iterable) entry.getValue();
            Intrinsics.checkNotNullParameter(shortNames, "<this>");

            // Duplicates are removed through a set. Without it, "size" would list "size" twice,
            // once from Collection and once from Map.
            distinctNames.put(key, CollectionsHelper2.toListOf(CollectionsHelper2.toSetOf(shortNames)));
        }
        namesByGetter = distinctNames;
    }

    public static final Set<FqName> propertyNames = mappingsByProperty.keySet();

    public static final Set<Name> lookupNames;

    static {
        ArrayList shortNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(propertyNames, 10));
        for (FqName property : propertyNames) {
            shortNames.add(property.shortName());
        }
        // Short names of every mapped property, with repeats such as "size" collapsed to a single
        // entry.
        lookupNames = CollectionsHelper2.toSetOrdered(shortNames);
    }
}
