/*
 * Watches a ToggleHost's enabled state; a change to disabled calls onDisabled on the delegate held
 * in the host's delegateRef.
 */
package unnamed;

public final class ToggleStateListener implements ToggleHost.Listener {
   public final ToggleHost owner;

   public ToggleStateListener(ToggleHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
      ToggleHost toggle = owner;
      if (!enabled) {
         toggle.delegateRef.get().onDisabled();
      } else {
         toggle.getClass();
      }
   }
}
