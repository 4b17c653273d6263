package unnamed;

/**
 * Every callback is empty, so a subclass overrides only the events it needs.
 */
public class NoOpListener implements Transition.TransitionListener {
    @Override
    public void onChanged(Transition transition) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFinish() {
    }
}
