package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ClassVisibilityFilter extends GraphSearch.NodeHandler {

    public final String packageName;
    public final FilterAdapter<ClassOwner.Visibility>  visibilityHolder;

    public ClassVisibilityFilter(String packageName, FilterAdapter< ClassOwner.Visibility> visibilityHolder) {
        this.packageName = packageName;
        this.visibilityHolder = visibilityHolder;
    }

    @Override
    public Object result() {
        ClassOwner.Visibility visibility = this.visibilityHolder.value;
        // A search that set no visibility reports NOT_CONSIDERED.
        return visibility == null ? ClassOwner.Visibility.NOT_CONSIDERED : visibility;
    }

    @Override
    public boolean visit(Object o) {
        r10 javaClassDescriptor = (r10) o;
        Intrinsics.checkNotNullParameter(javaClassDescriptor, "javaClassDescriptor");
        String string = DescriptorSignatures.signatureOf(javaClassDescriptor, this.packageName);
        // The first matching set wins, checked in order hidden, visible, drop.
        if (BuiltInSignatureSets.hiddenSignatures.contains(string)) {
            this.visibilityHolder.value = ClassOwner.Visibility.HIDDEN;
        } else if (BuiltInSignatureSets.visibleSignatures.contains(string)) {
            this.visibilityHolder.value = ClassOwner.Visibility.VISIBLE;
        } else if (BuiltInSignatureSets.dropSignatures.contains(string)) {
            this.visibilityHolder.value = ClassOwner.Visibility.DROP;
        }
        // Returns true, to continue, only while no visibility has been set.
        return this.visibilityHolder.value == null;
    }
}
