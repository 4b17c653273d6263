package unnamed;

public final class UiDispatcher
extends DispatcherBase {
    public static final UiDispatcher INSTANCE = new UiDispatcher();

    @Override
    public final void dispatch(ContextElement context, Runnable runnable) {
        SchedulerDispatcher defaultScheduler = DispatcherRegistry.defaultScheduler;
        TaskContext taskContext = TaskContexts.dispatchContext;
        defaultScheduler.scheduler.dispatchWithContext(runnable, taskContext, false);
    }
}
