/*
 * Supplies a Bundle by dispatching on index: 0 passes source to the static h.a0, and any other
 * value casts source to l and returns its X(), so source must match that type.
 */
package unnamed;

import android.os.Bundle;

public final class StateBundleProvider implements androidx.savedstate.a.b {
    public final int index;
    public final Object source;

    public StateBundleProvider(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Bundle a() {
        int i = this.index;
        Object obj = this.source;
        switch (i) {
            case 0:
                return androidx.fragment.app.h.a0((androidx.fragment.app.h) obj);
            default:
                return ((androidx.fragment.app.l) obj).X();
        }
    }
}
