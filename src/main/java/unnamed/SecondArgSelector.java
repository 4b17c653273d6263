/*
 * A selector that returns its second argument and ignores the first.
 */
package unnamed;

public final class SecondArgSelector extends PairCollection<Object, Object>.Selector<Object> {
    public SecondArgSelector(PairCollection this$0) {
        this$0.super();
    }

    @Override
    public final Object select(Object firstArg, Object secondArg) {
        return secondArg;
    }
}
