package unnamed;

import com.beltenor.brigade.data.models.Status;

/**
 * The 1-based position of a status among a when's branches (first, second, third), or -1 when it
 * is none of them: what the decompiled status switch maps stood for.
 */
public final class StatusCase {
    private StatusCase() {
    }

    public static int of(Status status, Status first, Status second, Status third) {
        if (status == first) {
            return 1;
        }
        if (status == second) {
            return 2;
        }
        if (status == third) {
            return 3;
        }
        return -1;
    }
}
