package unnamed;

import android.content.res.Configuration;
import androidx.core.util.Consumer;

/** Implemented by {@link Configuration} sources to notify {@link ValueConsumer} listeners of changes. */
public interface ConfigurationObservable {

  /** Add {@link ValueConsumer} to Configuration source. */
  void addOnConfigurationChangedListener(Consumer<Configuration> listener);

  /** Remove {@link ValueConsumer} from Configuration source. */
  void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
