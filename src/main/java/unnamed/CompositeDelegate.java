/*
 * Combines several scope contributors into one by forwarding each call to every delegate in list
 * order. The get methods gather each delegate's results into a fresh ArrayList, while the add
 * methods pass the caller's list through so every delegate appends to the same list. The delegate
 * list is final and set once in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeDelegate implements ScopeContributor {
    public final List<ScopeContributor> delegates;

    public CompositeDelegate() {
        // The delegate list is EmptyList.INSTANCE and is never reassigned, so the contributors
        // consulted are whatever that instance holds.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.delegates = emptyList;
    }

    @Override
    public final ArrayList getFunctionsFor(ScopeOwner thisDescriptor) {
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable iterable = this.delegates;
        // A new list per call keeps results from separate queries apart; CollectionsHelper.addAll
        // copies each delegate's results into it in delegate order.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsHelper.addAll(((ScopeContributor) it.next()).getFunctionsFor(thisDescriptor), arrayList);
        }
        return arrayList;
    }

    @Override
    public final ArrayList getPropertiesFor(ClassDescriptor2 thisDescriptor) {
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable iterable = this.delegates;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsHelper.addAll(((ScopeContributor) it.next()).getPropertiesFor(thisDescriptor), arrayList);
        }
        return arrayList;
    }

    @Override
    public final void addFunctionsFor(ScopeOwner thisDescriptor, Name name, ArrayList functions) {
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        // The caller's list is handed to each delegate in turn, so results accumulate there in
        // delegate order and nothing is returned.
        Iterator<ScopeContributor> it = this.delegates.iterator();
        while (it.hasNext()) {
            it.next().addFunctionsFor(thisDescriptor, name, functions);
        }
    }

    @Override
    public final void addPropertiesFor(ClassDescriptor2 thisDescriptor, ArrayList properties) {
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterator<ScopeContributor> it = this.delegates.iterator();
        while (it.hasNext()) {
            it.next().addPropertiesFor(thisDescriptor, properties);
        }
    }

    @Override
    public final void addPropertiesNamedFor(ClassDescriptor2 thisDescriptor, Name name, ArrayList properties) {
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<ScopeContributor> it = this.delegates.iterator();
        while (it.hasNext()) {
            it.next().addPropertiesNamedFor(thisDescriptor, name, properties);
        }
    }
}
