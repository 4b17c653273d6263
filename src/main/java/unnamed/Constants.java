package unnamed;

public interface Constants {
    /**
     * Shared default instance. ConstantsImpl declares no members of its own.
     */
    public static final ConstantsImpl DEFAULT = new ConstantsImpl();
    /** Intent extra: the home menu items handed to the more-features screen. */
    String MORE_FEATURES_EXTRA = "MORE_FEATURES_EXTRA";

    /** Events a filter sheet posts to the list it filters. */
    interface Event {
        String FILTER_APPLY = "FILTER_APPLY";
    }

    /** The lead form's pre-approved-loan flag: "1" means yes, anything else no. */
    static Boolean buttonNotAppearingLogic(String flag) {
        return "1".equals(flag);
    }
}
