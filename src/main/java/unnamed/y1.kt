package unnamed

/**
 * Forwards every member to the scope returned by i(). b, d, f and g are final, so subclasses can
 * change only a, c and e.
 */
abstract class y1 : yb2 {
    /**
     * Returns the scope where all members should be delegated to.
     * @return The scope. Should not be `null`.
     */
    abstract fun i(): yb2

    override fun a(
        name: mh2,
        location: sk2
    ): Collection<*> {
        return i().a(name, location)
    }

    final override fun b(): Set<mh2> {
        return i().b()
    }

    override fun c(
        name: mh2,
        location: sk2
    ): Collection<*> {
        return i().c(name, location)
    }

    final override fun d(): Set<mh2> {
        return i().d()
    }

    override fun e(
        kindFilter: bo0,
        nameFilter: (mh2) -> Boolean
    ): Collection<fi0> {
        return i().e(kindFilter, nameFilter)
    }

    final override fun f(): Set<mh2> {
        return i().f()
    }

    final override fun g(
        name: mh2,
        location: sk2
    ): g20? {
        return i().g(name, location)
    }

    /**
     * Follows nested adapters down to the innermost delegated scope.
     */
    fun h(): yb2 {
        // Recurses through each y1 and stops at the first scope that is not a y1.
        return if (i() is y1)
            (i() as y1).h()
        else i()
    }
}
