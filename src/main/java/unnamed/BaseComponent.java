package unnamed;

import androidx.lifecycle.ViewModel;

/** Base of the screens' view models. */
public abstract class BaseComponent extends ViewModel {
}
