/*
 * A zero-argument Kotlin function object. When invoked, it builds a RepositoryCallTask from the
 * captured view model, source and target and submits it to the executor reached through the view
 * model's core context. It returns whatever that execute call returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryCallLambda extends Lambda implements Function0 {
    public final RepositoryViewModel this$0;
    public final RepositorySource $provider;
    public final RepositoryTargetBase $card;

    public RepositoryCallLambda(RepositoryViewModel repositoryViewModel, RepositorySource repositorySource, RepositoryTarget repositoryTarget) {
        super(0);
        this.this$0 = repositoryViewModel;
        this.$provider = repositorySource;
        this.$card = repositoryTarget;
    }

    @Override
    public final Object invoke() {
        return this.this$0.core.context.executor.execute(new RepositoryCallTask(this.this$0, this.$provider, this.$card));
    }
}
