package unnamed;

import java.util.ArrayList;

public final class BindingRegistry {
  public final ArrayList bindings = new ArrayList<>();

  /**
   * Pairs a class with its handler. Both fields are fixed at construction.
   */
  public static final class Binding<T> {
    public final Class<T> type;
    public final ax0<T> handler;

    public Binding(Class<T> type, ax0<T> handler) {
      this.type = type;
      this.handler = handler;
    }
  }
}
