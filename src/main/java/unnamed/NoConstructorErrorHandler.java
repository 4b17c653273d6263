/*
 * A Kotlin reflection visitor that builds callables from descriptors but refuses constructors.
 * Every other descriptor keeps the inherited handling from CreateKCallableVisitor, while a
 * constructor descriptor throws IllegalStateException naming that descriptor. Use it only on
 * containers whose visited members cannot include constructors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.CreateKCallableVisitor;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

public final class NoConstructorErrorHandler extends CreateKCallableVisitor {
    public NoConstructorErrorHandler(KDeclarationContainerImpl container) {
        super(container);
    }

    @Override
    public final KCallableImpl<?> visitConstructorDescriptor(ConstructorDescriptor descriptor, Unit data) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(data, "data");
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }
}
