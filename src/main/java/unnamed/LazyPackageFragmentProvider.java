/*
 * Supplies package fragments for a module on demand. A package name is looked up through the
 * resolver's finder, and when the package is found, the fragment comes from a memoized map keyed
 * by that name. The list, collect and sub-package queries all go through getPackageFragment.
 * isEmpty asks the finder directly and builds no fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LazyPackageFragmentProvider implements FragmentProvider {
    public final ResolverContext components;

    public final KeyValueMap<FqName, PackageFragment> packageFragments;

    public LazyPackageFragmentProvider(ResolverComponents resolverComponents) {
        // The shared context starts with no type parameter resolvers and an empty holder, and
        // every fragment created here receives it.
        this.components = new ResolverContext(resolverComponents, TypeParameterResolvers.Empty.INSTANCE, new NullValueHolder<>());
        this.packageFragments = this.components.core.storageManager.createMemoizedFunction();
    }

    @Override
    public final List<PackageFragment> getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return CollectionUtils2.listOfNotNull(getPackageFragment(fqName));
    }

    @Override
    public final boolean isEmpty(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return this.components.core.finder.findPackage(fqName) == null;
    }

    @Override
    public final void collectPackageFragments(FqName fqName, ArrayList list) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        LocalizationUtils.addIfNotNull(list, getPackageFragment(fqName));
    }

    public final PackageFragment getPackageFragment(final FqName fqName) {
        // The finder is asked on every call, so a null from it returns null even when a fragment
        // for that name was stored earlier.
        final JavaPackage javaPackage = this.components.core.finder.findPackage(fqName);
        if (javaPackage == null) {
            return null;
        }
        // Creates the fragment on first lookup of this package
        final class FragmentFactory extends Lambda implements ValueFactory {
            public FragmentFactory() {
                super(0);
            }

            @Override
            public final Object create() {
                return new PackageFragment(LazyPackageFragmentProvider.this.components, javaPackage);
            }
        }
        FragmentFactory factory = new FragmentFactory();
        // The factory builds a fragment from the found package when the memoized map needs a value
        // for fqName.
        return (PackageFragment) ((MemoizedStorage.MapBasedFunction) this.packageFragments).getOrCompute(fqName, factory);
    }

    @Override
    public final Collection getSubPackagesOf(FqName fqName, Function1 nameFilter) {
        List<FqName> list;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        PackageFragment packageFragment = getPackageFragment(fqName);
        if (packageFragment != null) {
            list = packageFragment.subPackages.get();
        } else {
            list = null;
        }
        // A missing package or a null sub-package list gives EmptyList instead of null.
        return (Collection) (list == null ? EmptyList.INSTANCE : list);
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + this.components.core.module;
    }
}
