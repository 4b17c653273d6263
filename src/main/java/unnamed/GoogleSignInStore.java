package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;

public final class GoogleSignInStore {
    public static GoogleSignInStore instance;
    public final SignInStorage prefs;

    public GoogleSignInStore(Context context) {
        SignInStorage storage = SignInStorage.getInstance(context);
        this.prefs = storage;
        // load() runs before any of the reads below.
        storage.load();
        String accountId = this.prefs.getString("defaultGoogleSignInAccount");
        // Options are looked up only when a default account id is stored; their key combines the
        // prefix with that id.
        if (!TextUtils.isEmpty(accountId)) {
            String key = SignInStorage.buildKey("googleSignInOptions", accountId);
            String optionsJson = this.prefs.getString(key);
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.w0(optionsJson);
                } catch (JSONException unused) {
                    // stored options that cannot be parsed are ignored
                }
            }
        }
    }
}
