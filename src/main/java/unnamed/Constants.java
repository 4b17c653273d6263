package unnamed;

public interface Constants {
    /**
     * Shared default instance. ConstantsImpl declares no members of its own.
     */
    public static final ConstantsImpl DEFAULT = new ConstantsImpl();
}
