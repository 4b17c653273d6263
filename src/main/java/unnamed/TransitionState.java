package unnamed;

/**
 * A state of a transition; declares no members.
 */
public interface TransitionState {
}
