package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * An activity that hands system back gestures to its back dispatcher once it is created
 * (ComponentActivity's back-invoker observer); DispatchTask kind 0 adds it.
 */
public interface BackInvokerObserver {
    void addObserverForBackInvoker(OnBackPressedDispatcher dispatcher);
}
