/*
 * Builds, each time it is invoked, an annotation set holding a single Deprecated annotation tied
 * to the owner's module. Its message says the member is not fully supported. Its replaceWith
 * argument is a nested annotation with an empty expression and an empty imports list. Its level is
 * the WARNING entry of the deprecation level enum. The result comes back as a plain Object, as
 * Function0 with no arguments requires.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class DeprecationAnnotationProvider extends Lambda implements Function0 {
    public final ClassOwner owner;

    public DeprecationAnnotationProvider(ClassOwner reflectKotlinClass) {
        // Arity 0 given to Lambda matches the no-argument invoke.
        super(0);
        this.owner = reflectKotlinClass;
    }

    @Override
    public final Object invoke() {
        List annotationList;
        Object annotations;
        // The same module backs the array type provider and both lazy annotation descriptors.
        ModuleBuiltIns module = this.owner.container.getModule();
        Intrinsics.checkNotNullParameter(module, "<this>");
        FqName fqName = BuiltInNames.FqNames.replaceWith;
        Name name = DeprecationNames.expression;
        StringConstantValue emptyExpression = new StringConstantValue("");
        Name name2 = DeprecationNames.imports;
        EmptyList emptyList = EmptyList.INSTANCE;
        ArrayTypeProvider arrayTypeProvider = new ArrayTypeProvider(module);
        // imports is an empty list value paired with an ArrayTypeProvider over the same module.
        Map replaceWithArguments = MapsKt.mapOf(new Pair2(name, emptyExpression), new Pair2(name2, new ListTypeResolver(emptyList, arrayTypeProvider)));
        LazyAnnotationDescriptor lazyAnnotationDescriptor = new LazyAnnotationDescriptor(module, fqName, replaceWithArguments);
        FqName fqName2 = BuiltInNames.FqNames.deprecated;
        StringConstantValue messageValue = new StringConstantValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version");
        Name name3 = DeprecationNames.message;
        AnnotationValue annotationValue = new AnnotationValue(lazyAnnotationDescriptor);
        Name name4 = DeprecationNames.replaceWith;
        Pair2[] pair2Arr = {new Pair2(name3, messageValue), new Pair2(name4, annotationValue), new Pair2(DeprecationNames.level, new EnumEntryValue(ClassId.topLevel(BuiltInNames.FqNames.deprecationLevel), Name.identifier("WARNING")))};
        Map deprecatedArguments = MapsKt.mapOf(pair2Arr);
        annotationList = CollectionUtils2.listOf(new LazyAnnotationDescriptor(module, fqName2, deprecatedArguments));
        // An empty list would give the shared EMPTY set; otherwise the list is wrapped in an
        // AnnotationList.
        if (annotationList.isEmpty()) {
            annotations = AnnotationSet.Companion.EMPTY;
        } else {
            annotations = new AnnotationList(annotationList);
        }
        return annotations;
    }
}
