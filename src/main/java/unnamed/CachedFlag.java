/*
 * Resolves one named flag value and caches it until a shared static generation counter moves past
 * the generation the cache was built for. get() is the single entry point: it checks the
 * generation, then under a per-flag lock reads session data, the content provider, the Gservices
 * cache and the default in turn. Session data, when present, overrides the other sources.
 * flagContext must be set before any get() call that needs a refresh, or get() throws
 * IllegalStateException. Subclasses only supply parseValue(), which turns the raw strings from
 * each source into typed values.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

/**
 * A flag whose parsed value is cached until the global generation counter changes.
 */
public abstract class CachedFlag {

    public static final Object LOCK = new Object();
    @Nullable
    public static volatile FlagContext flagContext;

    public final FlagConfig config;
    public final String name;
    public final Object defaultValue;
    /**
     * Starts at -1 while the counter starts at 0, so the first get() always resolves the value (0
     * > -1) instead of returning a null cachedValue.
     */
    public volatile int cachedGeneration = -1;
    public volatile Object cachedValue;

    public static final AtomicInteger generation;

    static {
        new AtomicReference<>();
        new FlagHolder(0);
        generation = new AtomicInteger();
    }

    /**
     * Requires a non-null URI in the config, which the provider and session lookups key on;
     * otherwise this throws IllegalArgumentException.
     */
    public CachedFlag(FlagConfig registrationInfo, String name, Object defaultValue) {
        if (registrationInfo.uri == null)
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        this.config = registrationInfo;
        this.name = name;

        this.defaultValue = defaultValue;
    }

    /**
     * Applied to every string read from session data, the provider or Gservices, but never to
     * defaultValue, which is returned as given.
     */
    public abstract Object parseValue(String value);

    public final Object get() {
        String stableValue;
        Object value;
        // Read once, so the cached value is tagged with the generation seen before it was
        // resolved. If the counter advances during resolution, the next get() recomputes the
        // value.
        int localGeneration = generation.get();
        if (cachedGeneration < localGeneration) {
            synchronized (this) {
                // Checked again inside the lock so that threads that queued behind a refresh reuse
                // its result instead of resolving again.
                if (cachedGeneration < localGeneration) {
                    FlagContext flagContext2 = flagContext;
                    com.google.common.base.Optional sessionFlags = com.google.common.base.Optional.absent();
                    if (flagContext2 != null) {
                        sessionFlags = (com.google.common.base.Optional) flagContext2.flagsSupplier.get();
                        if (sessionFlags.isPresent()) {
                            stableValue = getValueFromSessionData((IFlagsContext) sessionFlags.get());
                        } else {
                            stableValue = null;
                        }
                    } else {
                        stableValue = null;
                    }
                    // The session lookup above tolerates a null context, but the provider and
                    // Gservices reads need it, so this throws here.
                    throwIfNoContextBound(flagContext2);
                    value = getValueFromProvider(flagContext2);
                    if (value == null) {
                        Object gservicesValue = null;
                        if (!this.config.skipGservices) {
                            gservicesValue = getValueFromGservices(flagContext2);
                        }
                        if (gservicesValue == null) {
                            value = this.defaultValue;
                        } else {
                            value = gservicesValue;
                        }
                    }
                    // Session data, when present, overrides every other source.
                    if (sessionFlags.isPresent()) {
                        // A session map that exists but has no entry for this flag yields the
                        // default, even when the provider or Gservices had a value.
                        if (stableValue == null) {
                            value = this.defaultValue;
                        } else {
                            value = parseValue(stableValue);
                        }
                    }
                    // The value is written before the generation; a reader that sees the new
                    // generation in the fast path then also sees this value.
                    this.cachedValue = value;
                    this.cachedGeneration = localGeneration;
                }
            }
        }
        return this.cachedValue;
    }

    /**
     * Finds the map for this flag's URI string, then the flag's entry by name. It returns null
     * when either lookup misses.
     */
    private String getValueFromSessionData(IFlagsContext flags) {
        Uri uri = this.config.uri;
        java.util.Map values;
        if (uri != null) {
            values = (java.util.Map) flags.configurations.getOrDefault(uri.toString(), null);
        } else {
            values = null;
        }
        if (values != null) {
            return (String) values.getOrDefault("".concat(this.name), null);
        }
        return null;
    }

    /**
     * Returns null when access to the URI is not allowed or the flag is absent, which lets get()
     * fall back to Gservices and then the default.
     */
    private Object getValueFromProvider(FlagContext flagContext2) {
        Uri uri = this.config.uri;
        if (uri == null) {
            FlagErrors.ErrorReporter reporter = FlagErrors.reporter;
            throw null;
        }
        ProviderFlagMap providerFlags;
        if (ProviderAccess.isAllowed(flagContext2.context, uri)) {
            providerFlags = ProviderFlagMap.getOrCreate(
                    flagContext2.context.getContentResolver(), this.config.uri, IncrementTask.INSTANCE);
        } else {
            providerFlags = null;
        }
        if (providerFlags != null) {
            String providerValue = (String) providerFlags.getFlags().get(this.name);
            if (providerValue != null) {
                return parseValue(providerValue);
            }
        }
        return null;
    }

    private Object getValueFromGservices(FlagContext flagContext2) {
        Context context = flagContext2.context;
        GservicesFlagCache cache;
        // The class lock lets one shared cache be created lazily; it is built with the context
        // only when the permission check returns 0 (granted).
        synchronized (GservicesFlagCache.class) {
            if (GservicesFlagCache.instance == null) {
                GservicesFlagCache.instance = androidx.core.content.ContextCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                        ? new GservicesFlagCache(context) : new GservicesFlagCache();
            }
            cache = GservicesFlagCache.instance;
        }
        String gservicesValue = cache.getValue(this.config.skipGservices ? null : this.name);
        if (gservicesValue != null) {
            return parseValue(gservicesValue);
        }
        return null;
    }

    private void throwIfNoContextBound(FlagContext flagContext2) {
        if (flagContext2 == null)
            throw new IllegalStateException("Must call PhenotypeFlag.init() first");
    }
}
