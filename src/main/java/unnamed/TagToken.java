package unnamed;

/**
 * A markup tag token with its name; subclasses take attributes.
 */
public abstract class TagToken {
    public String name;

    public TagToken() {
    }

    public TagToken(String name) {
        this.name = name;
    }

    public abstract void addAttribute(String name, String value);
}
