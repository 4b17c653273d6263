/*
 * Coroutine dispatcher that hands every task to the default scheduler with flags true and false,
 * ignoring the given context.
 */
package unnamed;

public final class UiDispatcher
extends kotlinx.coroutines.CoroutineDispatcher {
    public static final UiDispatcher INSTANCE = new UiDispatcher();

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }
}
