package unnamed;

public final class SuperMembersMapper extends ay1 implements ba1 {
    public final mh2 owner;

    public SuperMembersMapper(mh2 owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Looks up owner in the given scope, with WHEN_GET_SUPER_MEMBERS as the lookup reason.
     */
    @Override
    public final Object invoke(Object value) {
        yb2 scope = (yb2) value;
        bo1.f(scope, "it");
        return scope.c(this.owner, sk2.WHEN_GET_SUPER_MEMBERS);
    }
}
