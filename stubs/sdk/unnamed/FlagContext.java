package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;

/** Stand-in for Play services' phenotype init state: the app context and the supplier of session flag overrides. */
public final class FlagContext {
    public final Context context;
    /** Supplies a com.google.common.base.Optional of the session's IFlagsContext. */
    public final Supplier<?> flagsSupplier;

    public FlagContext(Context context, Supplier<?> flagsSupplier) {
        this.context = context;
        this.flagsSupplier = flagsSupplier;
    }
}
