package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class KeyPresenceCheck extends Lambda implements Function1 {
    public final KeyOwner $key;

    public KeyPresenceCheck(KeyOwner $keyIn) {
        super(1);
        this.$key = $keyIn;
    }

    /**
     * Ignores the declaration passed in; true only when this key is already registered.
     */
    @Override
    public final Object invoke(Object it) {
        // Throws if the argument is null, and the cast fails if it is not a Declaration.
        Intrinsics.checkNotNullParameter((Declaration)it, "it");
        return KeyRegistry.registeredKeys.containsKey(FragmentResults.keyOf(this.$key));
    }
}
