/*
 * Named visibility value whose string form is its name. It is compared with another visibility
 * through the ranks held in VisibilityRanks.levels.
 */
package unnamed;

public abstract class Visibility {
    public final String name;
    public final boolean exported;

    public String getName() {
        return this.name;
    }

    public Visibility(String name, boolean exported) {
        this.name = name;
        this.exported = exported;
    }

    @Override
    public final String toString() {
        return this.getName();
    }

    /**
     * Returns 0 for the same instance, and ownLevel minus otherLevel when both have ranks that
     * differ; for example, ranks 3 and 1 give 2. It returns null when either value is unranked or
     * when two distinct instances share a rank.
     */
    public Integer compareLevel(Visibility visibility) {
        LevelMap levels = VisibilityRanks.levels;
        Integer result;
        if (this == visibility) {
            result = 0;
        } else {
            LevelMap ranks = VisibilityRanks.levels;
            Integer ownLevel = (Integer) ranks.get(this);
            Integer otherLevel = (Integer) ranks.get(visibility);
            if (ownLevel != null && otherLevel != null && !ownLevel.equals(otherLevel)) {
                result = ownLevel - otherLevel;
            } else {
                result = null;
            }
        }

        return result;
    }

    public Visibility resolve() {
        return this;
    }
}
