package unnamed;

public final class ModuleContainer extends BaseComponent {
    public final ServiceModule module = new ServiceModule();
    /**
     * Keep below module: field initializers run in declaration order.
     */
    public final pg2 repository = module.liveData;
}
