/*
 * Marker interface with no members, pairing a Result subtype R with a type T.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultContract<R extends Result, T> {
}
