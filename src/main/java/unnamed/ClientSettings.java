/*
 * Holds the sign-in settings for one client: the account, the requested scopes, per-API options,
 * the client's package and class names, and sign-in options. The constructor wraps the given
 * scopes and options map, replaces nulls with empty or default values, and precomputes allScopes
 * as the union of the explicit scopes and the scopes of every ApiOptions entry. Only sessionId is
 * left mutable.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    @Nullable
    public final Account account;
    public final Set<Scope> allScopes;
    public final String clientClassName;
    public final SignInApiOptions clientOptions;
    public final String clientPackageName;
    public Integer sessionId;
    public final Set<Scope> scopes;
    public final Map<com.google.android.gms.common.api.Api<?>, ApiOptions> optionsByApi;

    public static final class Builder {
        @Nullable
        public Account account;
        public ArrayStore<Scope> scopes;
        public String clientPackageName;
        public String clientClassName;
    }

    public ClientSettings(@Nullable Account account, Set set, ErrorSentinel errorSentinel, String str, String str2, @Nullable SignInApiOptions signInApiOptions) {
        // The errorSentinel argument serves as the per-API options map; a null one becomes an
        // empty map.
        Map map = errorSentinel;
        this.account = account;
        if (set == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.unmodifiableSet(set);
        }
        this.scopes = set;
        if (errorSentinel == null) {
            map = Collections.emptyMap();
        }
        this.optionsByApi = map;
        this.clientPackageName = str;
        this.clientClassName = str2;
        this.clientOptions = signInApiOptions == null ? SignInApiOptions.DEFAULT : signInApiOptions;
        // Example: scopes {A} and one ApiOptions with scopes {B} give allScopes {A, B}. A null
        // ApiOptions value throws NullPointerException at getClass.
        HashSet hashSet = new HashSet(this.scopes);
        for (ApiOptions apiOptions : (Collection<ApiOptions>) map.values()) {
            apiOptions.getClass();
            hashSet.addAll(apiOptions.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }
}
