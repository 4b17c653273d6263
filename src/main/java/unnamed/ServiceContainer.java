package unnamed;

public final class ServiceContainer extends BaseComponent {
    public final AppDependencies dependencies = new AppDependencies();
    /**
     * Keep below dependencies: field initializers run in declaration order.
     */
    public final pg2 repository = dependencies.liveData;
}
