/*
 * Classifies a class during a depth-first walk by building its JVM signature from the descriptor
 * and the stored string, then matching it against the built-in hidden, visible and drop-list
 * signature sets. The verdict lives in a shared Ref.ObjectRef, so the caller reads the same holder
 * the walk writes, and result maps an untouched holder to NOT_CONSIDERED.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSignatures;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;
import kotlin.reflect.jvm.internal.impl.utils.DFS;
public final class ClassVisibilityFilter extends DFS.AbstractNodeHandler {

    public final String packageName;
    public final Ref.ObjectRef<ClassOwner.Visibility>  visibilityHolder;

    public ClassVisibilityFilter(String packageName, Ref.ObjectRef<ClassOwner.Visibility> visibilityHolder) {
        this.packageName = packageName;
        this.visibilityHolder = visibilityHolder;
    }

    @Override
    public Object result() {
        ClassOwner.Visibility visibility = this.visibilityHolder.element;
        return visibility == null ? ClassOwner.Visibility.NOT_CONSIDERED : visibility;
    }

    @Override
    public boolean beforeChildren(Object o) {
        ClassDescriptor javaClassDescriptor = (ClassDescriptor) o;
        Intrinsics.checkNotNullParameter(javaClassDescriptor, "javaClassDescriptor");
        String string = MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, javaClassDescriptor, this.packageName);
        // The sets are checked in this order and the first hit wins, so a signature found in both
        // the hidden and visible sets counts as hidden.
        if (JvmBuiltInsSignatures.INSTANCE.getHIDDEN_METHOD_SIGNATURES().contains(string)) {
            this.visibilityHolder.element = ClassOwner.Visibility.HIDDEN;
        } else if (JvmBuiltInsSignatures.INSTANCE.getVISIBLE_METHOD_SIGNATURES().contains(string)) {
            this.visibilityHolder.element = ClassOwner.Visibility.VISIBLE;
        } else if (JvmBuiltInsSignatures.INSTANCE.getDROP_LIST_METHOD_SIGNATURES().contains(string)) {
            this.visibilityHolder.element = ClassOwner.Visibility.DROP;
        }
        // Returning false stops descent into children once any verdict is set, so the first
        // matching node decides.
        return this.visibilityHolder.element == null;
    }
}
