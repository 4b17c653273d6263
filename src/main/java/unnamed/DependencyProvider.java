/*
 * Dagger factory that builds a new DefaultScheduler on every get call from five injected
 * providers: executor, backend registry, work scheduler, event store and synchronization guard.
 * The fields are typed Object and are cast to javax.inject.Provider only inside get, so a wrong
 * provider type shows up as a ClassCastException at that call rather than at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DependencyProvider implements com.google.android.datatransport.runtime.dagger.internal.Factory {
  public final Object executorProvider;
  public final Object backendProvider;
  public final Object listenerProvider;
  public final Object storeProvider;
  public final Object runnerProvider;

  public DependencyProvider(
      Object executorProvider,
      Object backendProvider,
      Object listenerProvider,
      Object storeProvider,
      Object runnerProvider) {
    this.executorProvider = executorProvider;
    this.backendProvider = backendProvider;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked for its value now, in argument order. The field names don't match the
    // types: listenerProvider yields the WorkScheduler and runnerProvider the
    // SynchronizationGuard.
    return new com.google.android.datatransport.runtime.scheduling.DefaultScheduler((Executor) ((javax.inject.Provider) executorProvider).get(),
            (com.google.android.datatransport.runtime.backends.BackendRegistry) ((javax.inject.Provider) backendProvider).get(),
            (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler) ((javax.inject.Provider) listenerProvider).get(),
            (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) ((javax.inject.Provider) storeProvider).get(),
            (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) ((javax.inject.Provider) runnerProvider).get());
  }
}
