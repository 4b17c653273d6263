package unnamed;

public class ConfigHolder extends BaseHolder {

    public final ClientConfig config;

    /**
     * @param config
     *            the object to hold on to
     */
    public ConfigHolder(ClientConfig config) {
        // config must be non-null. Its base part goes to the parent holder.
        super(config.base);
        this.config = config;
    }

}
