package unnamed;

/** A type after unwrapping its delegations. */
public abstract class ListItem extends KotlinType {
}
