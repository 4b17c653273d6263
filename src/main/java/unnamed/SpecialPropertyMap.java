/*
 * Builds three lookups once, at class load, over a fixed table of built-in properties. The table
 * maps a qualified property name to its JVM member name; a second map groups short property names
 * by member name; a set holds the short names. Static initializers run in textual order, so each
 * field a static block reads must stay declared above it.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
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
     * Eight entries; both size properties share the short name size, and keys and entries map to
     * the differently named keySet and entrySet.
     */
    public static final Map<FqName, Name> mappingsByProperty = MapsKt.mapOf(new Pair[] {
            new Pair<>(StandardNames.FqNames._enum.child(Name.identifier("name")).toSafe(), Name.identifier("name")),
            new Pair<>(StandardNames.FqNames._enum.child(Name.identifier("ordinal")).toSafe(), Name.identifier("ordinal")),
            new Pair<>(StandardNames.FqNames.collection.child(Name.identifier("size")), Name.identifier("size")),
            new Pair<>(StandardNames.FqNames.map.child(Name.identifier("size")), Name.identifier("size")),
            new Pair<>(StandardNames.FqNames.charSequence.child(Name.identifier("length")).toSafe(), Name.identifier("length")),
            new Pair<>(StandardNames.FqNames.map.child(Name.identifier("keys")), Name.identifier("keySet")),
            new Pair<>(StandardNames.FqNames.map.child(Name.identifier("values")), Name.identifier("values")),
            new Pair<>(StandardNames.FqNames.map.child(Name.identifier("entries")), Name.identifier("entrySet"))});

    public static final LinkedHashMap namesByGetter;

    static {
        Iterable entries = mappingsByProperty.entrySet();

        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Reduces each qualified name to its last segment, so the map's keys property becomes
            // keys paired with keySet.
            pairs.add(new Pair(((FqName) entry.getKey()).shortName(), entry.getValue()));
        }

        // Group the short property names by the member name they map to.
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Pair pair : (ArrayList<Pair>) pairs) {
            Name key = (Name) pair.getSecond();

            Object names = grouped.get(key);
            if (names == null) {
                names = new ArrayList<>();
                grouped.put(key, names);
            }
            ((List) names).add((Name) pair.getFirst());
        }

        LinkedHashMap distinctNames = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            Object key = entry.getKey();
            Iterable shortNames = (Iterable) entry.getValue();
            Intrinsics.checkNotNullParameter(shortNames, "<this>");

            // Converting to a set and back drops repeated short names while keeping first-seen
            // order, so keySet maps to [keys] and size maps to a single size, not two.
            distinctNames.put(key, CollectionsKt.toList(CollectionsKt.toSet(shortNames)));
        }
        namesByGetter = distinctNames;
    }

    public static final Set<FqName> propertyNames = mappingsByProperty.keySet();

    public static final Set<Name> lookupNames;

    static {
        ArrayList shortNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(propertyNames, 10));
        for (FqName property : propertyNames) {
            shortNames.add(property.shortName());
        }
        // Holds seven names, because the two size properties collapse into one.
        lookupNames = CollectionsKt.toSet(shortNames);
    }
}
