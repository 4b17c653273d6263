/*
 * Abstract base combining InterfaceBinder with IPlacesService; it passes null to the superclass
 * constructor.
 */
package unnamed;

public abstract class CommonBase extends InterfaceBinder implements IPlacesService {

    public static final int DEFAULT_VALUE = 0;

    protected CommonBase() {
        super(null);
    }
}
