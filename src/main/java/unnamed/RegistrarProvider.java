/*
 * Adapts an already built ComponentRegistrar to Firebase's Provider; get returns that same
 * instance on every call and creates nothing.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarProvider implements com.google.firebase.inject.Provider {
    public final ComponentRegistrar registrar;

    public RegistrarProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        return this.registrar;
    }
}
