package unnamed;

import android.content.res.Configuration;

/** Implemented by {@link Configuration} sources to notify {@link ValueConsumer} listeners of changes. */
public interface ConfigurationObservable {

  /** Add {@link ValueConsumer} to Configuration source. */
  void addOnConfigurationChangedListener(ValueConsumer<Configuration> listener);

  /** Remove {@link ValueConsumer} from Configuration source. */
  void removeOnConfigurationChangedListener(ValueConsumer<Configuration> listener);
}
