/*
 * Two static volatile slots, so a write on one thread is visible to reads on others.
 */
package unnamed;

public final class SharedHolder {

    public static volatile PrimaryComponent primaryHolder;

    public static volatile SecondaryComponent secondaryHolder;
}
