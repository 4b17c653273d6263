package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Indexes class protos by ClassId, so findClass costs a single map lookup.
 */
public final class ClassIndex implements ClassResolver {
    public final Function1<ClassId2, Marker> classLoader;
    public final LinkedHashMap classProtos;
    public final ContainerSource containerSource;
    public final ResourceLookup nameResolver;


    public ClassIndex(ClassTable proto, ResourceLookupImpl nameResolver, ContainerSource containerSource, ClassSourceFunction classLoader) {
        this.nameResolver = nameResolver;
        this.containerSource = containerSource;
        this.classLoader = classLoader;
        List<ClassProto> list = proto.classList;
        Intrinsics.checkNotNullExpressionValue(list, "proto.class_List");
        Iterable<ClassProto> iterable = list;
        // Capacity is derived from the list size and never drops below 16.
        int capacity = FragmentResults.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        Iterator<ClassProto> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ClassProto next = iterator.next();
            ClassId2 classId = FragmentResults.getClassId(this.nameResolver, next.fqName);
            // A later proto with the same ClassId replaces an earlier one; iteration keeps
            // first-insertion order.
            map.put(classId, next);
        }
        this.classProtos = map;
    }


    @Override
    public final ClassEntry findClass(ClassId2 classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassProto classProto = (ClassProto) this.classProtos.get(classId);
        if (classProto != null) {
            // The class loader is invoked on every hit and never on a miss, which returns null.
            return new ClassEntry(nameResolver, classProto, containerSource, classLoader.invoke(classId));
        }
        return null;
    }
}
