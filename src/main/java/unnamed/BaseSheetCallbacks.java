package unnamed;

/** Base of the type markers that callbacks receive. */
public interface BaseSheetCallbacks {
}
