package unnamed;

/**
 * Adds nothing to Transition.EpicenterCallback; setEpicenter and setEpicenterRect install it.
 */
public final class EpicenterCallbackAdapter extends Transition.EpicenterCallback {
}
