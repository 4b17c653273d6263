/*
 * Checks that a set of Firebase components can be ordered by their dependencies. It first indexes
 * each component under every interface it provides, keyed also by whether the entry is a set. It
 * then links each component to the providers of its direct dependencies. Finally it repeatedly
 * removes nodes that have no remaining links, and throws DependencyCycleException when some
 * components can never be removed.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentSorter {

    /**
     * Graph node for one component. Edges are stored on both ends, so removing a node can update
     * each neighbour directly.
     */
    public static final class ComponentNode {
        public final Component<?> component;
        public final HashSet dependents = new HashSet();
        public final HashSet dependencies = new HashSet();

        public ComponentNode(Component<?> component2) {
            this.component = component2;
        }
    }

    // Links every component to the providers of its direct dependencies and throws if they form a cycle.
    public static void sortComponents(ArrayList arrayList) {
        int size = arrayList.size();
        HashMap<DependencyKey, Set<ComponentNode>> hashMap = new HashMap<>(size);
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Component component = (Component) it.next();
            ComponentNode componentNode = new ComponentNode(component);
            Iterator it2 = component.getProvidedInterfaces().iterator();
            while (it2.hasNext()) {
                Qualified dependency = (Qualified) it2.next();
                // Value components are stored under a non-set key and may have only one provider.
                // Other components are stored under the set key, where several providers collect.
                // For example, two value components that both provide interface A make the second
                // one throw "Multiple components provide A."
                boolean multiple = !component.isValue();
                DependencyKey dependencyKey = new DependencyKey(dependency, multiple);
                if (!hashMap.containsKey(dependencyKey)) {
                    hashMap.put(dependencyKey, new HashSet());
                }
                Set set = (Set) hashMap.get(dependencyKey);
                if (set.isEmpty() || multiple) {
                    set.add(componentNode);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{dependency}));
                }
            }
        }
        // A component that provides several interfaces sits in several sets and is visited once
        // per set. The HashSets absorb the repeated edges.
        for (Set<ComponentNode> nodeSet : hashMap.values()) {
            for (ComponentNode componentNode2 : nodeSet) {
                for (Dependency dependencyRequirement : componentNode2.component.getDependencies()) {
                    boolean direct = false;
                    // Only direct-injection dependencies create edges. Other kinds of dependency
                    // add no edge, and neither do interfaces nobody provides, where the lookup
                    // returns null.
                    if (dependencyRequirement.isDirectInjection()) {
                        direct = true;
                    }
                    if (direct) {
                        boolean setType = dependencyRequirement.isSet();
                        Set<ComponentNode> set2 = (Set) hashMap.get(new DependencyKey(dependencyRequirement.getInterface(), setType));
                        if (set2 != null) {
                            // Each provider goes into the consumer's dependents set, and the
                            // consumer goes into the provider's dependencies set. As a result, a
                            // node's dependencies here are the nodes that consume it.
                            for (ComponentNode componentNode3 : set2) {
                                componentNode2.dependents.add(componentNode3);
                                componentNode3.dependencies.add(componentNode2);
                            }
                        }
                    }
                }
            }
        }
        // Merges the per-key sets so that a node shared by several keys is counted once.
        HashSet hashSet = new HashSet();
        for (Set nodes : hashMap.values()) {
            hashSet.addAll(nodes);
        }
        HashSet hashSet2 = new HashSet();
        Iterator it4 = hashSet.iterator();
        while (it4.hasNext()) {
            ComponentNode componentNode4 = (ComponentNode) it4.next();
            if (componentNode4.dependencies.isEmpty()) {
                hashSet2.add(componentNode4);
            }
        }
        int i = 0;
        // Repeatedly takes a node whose dependencies set is empty, counts it, and removes it from
        // its neighbours, queueing any neighbour left empty. Nodes on a cycle never become empty,
        // so they are never counted. For example, if A needs B and B needs A, both keep one entry,
        // the start set is empty, and the count stays at 0.
        while (!hashSet2.isEmpty()) {
            ComponentNode componentNode5 = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(componentNode5);
            i++;
            Iterator it5 = componentNode5.dependents.iterator();
            while (it5.hasNext()) {
                ComponentNode componentNode6 = (ComponentNode) it5.next();
                componentNode6.dependencies.remove(componentNode5);
                if (componentNode6.dependencies.isEmpty()) {
                    hashSet2.add(componentNode6);
                }
            }
        }
        // A count equal to the input size means every component was removed without meeting a
        // cycle.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it6 = hashSet.iterator();
        while (it6.hasNext()) {
            ComponentNode componentNode7 = (ComponentNode) it6.next();
            // Nodes that still hold edges on both sides are the ones reported in the exception.
            if (!componentNode7.dependencies.isEmpty() && !componentNode7.dependents.isEmpty()) {
                arrayList2.add(componentNode7.component);
            }
        }
        throw new DependencyCycleException(arrayList2);
    }

    public static final class DependencyKey {
        public final Qualified<?> dependency;
        public final boolean set;

        public DependencyKey(Qualified dependency2, boolean z) {
            this.dependency = dependency2;
            this.set = z;
        }

        public DependencyKey() {
            throw null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof DependencyKey)) {
                return false;
            }
            DependencyKey dependencyKey = (DependencyKey) obj;
            // Keys match only when both the qualified interface and the set flag match, so a set
            // request for A never finds a single-value provider of A.
            return dependencyKey.dependency.equals(this.dependency) && dependencyKey.set == this.set;
        }

        @Override
        public final int hashCode() {
            return Boolean.valueOf(this.set).hashCode() ^ ((this.dependency.hashCode() ^ 1000003) * 1000003);
        }
    }
}
