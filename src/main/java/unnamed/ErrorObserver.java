/*
 * Acts only when the observed value is true: depending on host.K() it calls host.M() or passes an
 * error text to host.N(13, …) followed by host.G(2), and either way then calls host.b_3.g(false).
 */
package unnamed;

import com.beltenor.winnre.larsentoubro.R;

public final class ErrorObserver implements LiveDataObserver {
    public final qm host;

    public ErrorObserver(final qm host) {
        this.host = host;
    }

    @Override
    public final void onChanged(final Object o) {
        // The value must be a non-null Boolean, as the cast unboxes it.
        if ((boolean) o) {
            if (host.K()) {
                host.M();
            } else {
                // fall back to the default message when no error text is set
                final CharSequence errorText = host.b_3.c();
                host.N(13, errorText == null ? host.getString(R.string.default_error_msg) : errorText);
                host.G(2);
            }
            host.b_3.g(false);
        }
    }
}
