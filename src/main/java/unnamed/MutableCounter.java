/*
 * Serializable mutable int holder whose toString prints the current value in decimal.
 */
package unnamed;

import java.io.Serializable;

public final class MutableCounter implements Serializable {

   public int value;

   @Override
   public String toString() {
      String text = Integer.valueOf(this.value).toString();
      return text;
   }
}
