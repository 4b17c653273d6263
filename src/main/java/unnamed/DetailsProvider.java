/*
 * Builds a new ProvidedDetails on each get() call from five dependency providers. Three of them,
 * the two time sources and the settings, are fixed singleton factories chosen in the constructor.
 * The user and token providers come from the caller.
 */
package unnamed;

/**
 * Factory that creates {@link ProvidedDetails} from its dependency providers.
 */
public final class DetailsProvider implements DependencyFactory {
    public final DependencyProvider<TimeSource> configProvider;
    public final DependencyProvider<TimeSource> sessionProvider;
    public final DependencyProvider<DetailsSettings> settingsProvider;
    public final DependencyProvider<DetailsUser> userProvider;
    public final DependencyProvider<String> tokenProvider;

    public DetailsProvider(DependencyProvider supplierUser, DependencyProvider supplierToken) {
        PrimaryTimeSourceFactory supplierConfig = PrimaryTimeSourceFactory.InstanceHolder.INSTANCE;
        SecondaryTimeSourceFactory supplierSession = SecondaryTimeSourceFactory.InstanceHolder.INSTANCE;
        DetailsSettingsFactory supplierSettings = DetailsSettingsFactory.InstanceHolder.INSTANCE;
        this.configProvider = supplierConfig;
        this.sessionProvider = supplierSession;
        this.settingsProvider = supplierSettings;
        this.userProvider = supplierUser;
        this.tokenProvider = supplierToken;
    }

    @Override
    public final Object get() {
        // The first four providers are resolved now, but the token provider itself is handed over
        // unresolved, so its value is fetched later by ProvidedDetails, if at all.
        return new ProvidedDetails(configProvider.get(), sessionProvider.get(), settingsProvider.get(), userProvider.get(), tokenProvider);
    }
}
