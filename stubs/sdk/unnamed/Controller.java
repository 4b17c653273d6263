// Stand-in for the Recycler Fast Scroll library's bubble behaviour (DefaultBubbleBehavior), which Maven
// Central does not serve: it keeps the scaler that shows and hides the bubble.
package unnamed;

public class Controller {
    public final ViewScaler scaler;

    public Controller(ViewScaler scaler) {
        this.scaler = scaler;
    }
}
