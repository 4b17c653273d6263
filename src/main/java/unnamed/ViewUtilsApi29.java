package unnamed;

/**
 * View utilities for API 29 and up.
 */
public class ViewUtilsApi29 extends FixedTransitionVisibility {
}
