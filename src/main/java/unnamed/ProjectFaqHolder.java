package unnamed;

import com.beltenor.brigade.data.models.ProjectFaqResponse;
import com.beltenor.brigade.data.models.ViewState;

/**
 * Holds the ViewState for the project FAQ request in a pg2.
 */
public final class ProjectFaqHolder {
    public final pg2<ViewState<ProjectFaqResponse>> faqState = new pg2<>();
}
