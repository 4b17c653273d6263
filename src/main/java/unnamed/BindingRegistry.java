/*
 * Binding pairs a value class with a Glide Encoder for that type. bindings is an untyped,
 * initially empty list meant for such entries.
 */
package unnamed;

import java.util.ArrayList;
import com.bumptech.glide.load.Encoder;

public final class BindingRegistry {
  public final ArrayList bindings = new ArrayList<>();

  public static final class Binding<T> {
    public final Class<T> type;
    public final Encoder<T> handler;

    public Binding(Class<T> type, Encoder<T> handler) {
      this.type = type;
      this.handler = handler;
    }
  }
}
