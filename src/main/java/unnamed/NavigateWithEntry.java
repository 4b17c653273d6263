/*
 * Maps a back stack entry through a navigator. An entry whose destination is not a `ki2` yields
 * null. Otherwise the navigator's `c` may reject the destination, which yields null, or return a
 * different destination, which gets a new entry with that destination's arguments, or return the
 * same one, which keeps the original entry.
 */
package unnamed;

import android.os.Bundle;

public final class NavigateWithEntry extends ay1 implements ba1 {
    public final ej2<ki2> navigator;
    public final qi2 args;
    public final ej2.a navOptions;

    public NavigateWithEntry(ej2 navigator, qi2 navigator1) {
        super(1);
        this.navigator = navigator;
        this.args = navigator1;
        // Always null, and passed unchanged to the navigator's `c` call.
        this.navOptions = null;
    }

    @Override
    public final Object invoke(Object obj) {
        wh2 backStackEntry = (wh2) obj;
        bo1.f(backStackEntry, "backStackEntry");
        ki2 destination = backStackEntry.b_3;
        // `instanceof` is false for null, so a null destination also ends up returning null.
        if (!(destination instanceof ki2)) {
            destination = null;
        }
        wh2 navBackStackEntry = null;
        if (destination != null) {
            ej2<ki2> navigator1 = navigator;
            Bundle arguments = backStackEntry.c;
            ki2 destination2 = navigator1.c(destination, arguments, args, this.navOptions);
            if (destination2 == null) {
                backStackEntry = null;
            } else if (!bo1.a(destination2, destination)) {
                backStackEntry = navigator1.b().a(destination2, destination2.e(arguments));
            }
            navBackStackEntry = backStackEntry;
        }
        return navBackStackEntry;
    }
}
