/*
 * Indexes the class protos of a deserialized package fragment by ClassId and serves them on demand
 * as ClassData. The constructor resolves each proto's fqName through the NameResolver into a map
 * key, so the resolver must be assigned before that loop runs. findClassData then looks a ClassId
 * up in the map and, on a hit, bundles the proto with the same resolver, the BinaryVersion and a
 * SourceElement produced by the classLoader function.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ClassIndex implements ClassDataFinder {
    public final Function1<ClassId, SourceElement> classLoader;
    public final LinkedHashMap classProtos;
    public final BinaryVersion containerSource;
    public final NameResolver nameResolver;


    public ClassIndex(ProtoBuf.PackageFragment proto, NameResolver nameResolver, BinaryVersion containerSource, Function1<ClassId, SourceElement> classLoader) {
        this.nameResolver = nameResolver;
        this.containerSource = containerSource;
        this.classLoader = classLoader;
        List<ProtoBuf.Class> list = proto.getClass_List();
        Intrinsics.checkNotNullExpressionValue(list, "proto.class_List");
        Iterable<ProtoBuf.Class> iterable = list;
        // Pre-sizes the map from the class count with a floor of 16; a fragment with 3 classes
        // still gets capacity 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        Iterator<ProtoBuf.Class> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ProtoBuf.Class next = iterator.next();
            ClassId classId = NameResolverUtilKt.getClassId(this.nameResolver, next.getFqName());
            // If two protos resolve to the same ClassId the later one replaces the earlier;
            // LinkedHashMap keeps the entries in proto order.
            map.put(classId, next);
        }
        this.classProtos = map;
    }


    @Override
    public final ClassData findClassData(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ProtoBuf.Class classProto = (ProtoBuf.Class) this.classProtos.get(classId);
        if (classProto != null) {
            // The classLoader function runs on every successful lookup and its result is not
            // cached; an unknown ClassId yields null rather than an exception.
            return new ClassData(nameResolver, classProto, containerSource, classLoader.invoke(classId));
        }
        return null;
    }
}
