package unnamed;

import androidx.lifecycle.Observer;

/** An Observer of any LiveData value; implementations cast the value themselves. */
public interface LiveDataObserver extends Observer<Object> {
}
