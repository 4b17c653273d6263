/*
 * Provides one shared instance, built at class load, whose timestamp and time zone stay null.
 */
package unnamed;

import java.util.TimeZone;

public final class DefaultValues {
   public static final DefaultValues instance;
   public final Long timestamp = null;
   public final TimeZone timeZone = null;

   static {
      DefaultValues defaults = new DefaultValues();
      instance = defaults;
   }
}
