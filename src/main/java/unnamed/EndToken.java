/*
 * A closing tag token: attributes passed to it are dropped, and toString puts "endtoken" directly
 * before the name.
 */
package unnamed;

public final class EndToken extends TagToken {
    public EndToken() {
    }

    public EndToken(String name) {
        super(name);
    }

    @Override
    public final void addAttribute(String name, String value) {
    }

    @Override
    public final String toString() {
        return "endtoken" + this.name;
    }
}
