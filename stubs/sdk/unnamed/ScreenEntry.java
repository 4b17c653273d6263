// Stand-in for the session-recording SDK's (UXCam, not served) entry of the set of visited screens: a
// screen name, equal to any entry of the same name.
package unnamed;

public final class ScreenEntry {
    public final String name;

    public ScreenEntry(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScreenEntry && java.util.Objects.equals(name, ((ScreenEntry) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
