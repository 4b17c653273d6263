/*
 * Collects the arguments of one annotation read from a binary class, then turns them into an
 * AnnotationHolder added to the caller's list. visitArgument fills the arguments map as each
 * argument arrives, so all its calls must come before visitEnd. visitEnd reads that map, the
 * source class id and the loader's isImplicitRepeatableContainer check to decide whether anything
 * is added.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

public final class AnnotationArgumentsVisitor extends BinaryAnnotationLoader.ArgumentVisitor {
    /**
     * Keyed by argument name; filled by visitArgument and read in visitEnd.
     */
    public final HashMap<Name, ConstantTypeProvider<?>> arguments;
    public final List<ComponentHolder> result;
    public final ClassId source;
    public final ClassDescriptor2 annotationClass;
    public final BinaryAnnotationLoader loader;
    public final Marker annotationDescriptor;

    public AnnotationArgumentsVisitor(BinaryAnnotationLoader loader, ClassDescriptor2 annotationClass, ClassId source, List<ComponentHolder> list, Marker marker) {
        loader.super();
        this.loader = loader;
        this.annotationClass = annotationClass;
        this.source = source;
        this.result = list;
        this.annotationDescriptor = marker;
        this.arguments = new HashMap<>();
    }

    @Override
    public final void visitEnd() {
        boolean repeatable;
        BinaryAnnotationLoader loader = this.loader;
        HashMap<Name, ConstantTypeProvider<?>> hashMap = this.arguments;
        ClassId classId = this.source;
        // an annotation whose "value" names an implicit repeatable container is skipped
        if (!Intrinsics.areEqual(classId, Sink.BufferedSource)) {
            repeatable = false;
        } else {
            // This branch runs only when source equals Sink.BufferedSource. The "value" argument
            // counts only if it is a KClassValue holding a NormalClass, and then the loader
            // decides about that class id; any other shape, including a missing value, leaves
            // repeatable false.
            Object argument = hashMap.get(Name.identifier("value"));
            boolean isClassValue = argument instanceof KClassValue;
            KClassValue.Value.NormalClass normalClass = null;
            KClassValue classValue;
            if (!isClassValue) {
                classValue = null;
            } else {
                classValue = (KClassValue) argument;
            }
            if (classValue != null) {
                Object classLiteral = classValue.value;
                if (classLiteral instanceof KClassValue.Value.NormalClass) {
                    normalClass = (KClassValue.Value.NormalClass) classLiteral;
                }
                if (normalClass != null) {
                    repeatable = loader.isImplicitRepeatableContainer(normalClass.value.classId);
                } else {
                    repeatable = false;
                }
            } else {
                repeatable = false;
            }
        }
        // Nothing is added when either the class named by "value" or the source class itself is an
        // implicit repeatable container.
        if (!repeatable) {
            if (!loader.isImplicitRepeatableContainer(classId)) {
                AnnotationHolder annotation = new AnnotationHolder(this.annotationClass.getDefaultType(), hashMap, this.annotationDescriptor);
                this.result.add(annotation);
            }
        }
    }

    @Override
    public final void visitArgument(Name name, ConstantTypeProvider<?> constantTypeProvider) {
        // A null name drops the argument. A repeated name replaces the earlier value, since a
        // HashMap keeps one value per key.
        if (name != null) {
            this.arguments.put(name, constantTypeProvider);
        }
    }
}
