/*
 * A singleton API options value whose identity is one key field.
 */
package unnamed;

import java.util.Arrays;

public final class OptionalKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    public static final OptionalKey INSTANCE = new OptionalKey();
    /**
     * The key is always null, so any two OptionalKey instances compare equal.
     */
    public final String key = null;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalKey)) {
            return false;
        }
        OptionalKey optionalKey = (OptionalKey) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.key, optionalKey.key);
    }

    @Override
    public final int hashCode() {
        // Hashing an array that holds one null gives 31*1+0 = 31 every time.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
