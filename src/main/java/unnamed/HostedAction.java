/*
 * Base for an action that runs against the ActionHost it is given.
 */
package unnamed;

public abstract class HostedAction {

   public final ActionHost host;

   public HostedAction(ActionHost host) {
      this.host = host;
   }

   public abstract void execute();
}
