/*
 * Keeps static, process-wide tables of key handlers and answers which handler serves a given key.
 * register fills the listener maps and the wildcard slots that the lookups consult first.
 * registerLast fills the per-key maps, the keyless defaults and the per-type wildcards consulted
 * after them, and unregister clears only what registerLast set. getHandler and hasHandler cover
 * the primary and secondary kinds, while getStandaloneHandler resolves the standalone kind from
 * its own tables. For every wildcard the key list is a list of exclusions, since the wildcard
 * answers only for keys it does not list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HandlerRegistry {
    /**
     * The three per-key maps below are filled by registerLast and split by the handler's exact
     * class.
     */
    public static final HashMap primaryHandlers = new HashMap();
    public static final HashMap secondaryHandlers = new HashMap();
    public static final HashMap standaloneHandlers = new HashMap();
    /**
     * Exact-key listeners filled by register; getHandler checks them before any registerLast
     * entry.
     */
    public static final HashMap primaryListeners = new HashMap();
    public static final HashMap secondaryListeners = new HashMap();
    public static final HashMap standaloneListeners = new HashMap();
    /**
     * Keys excluded by the register-time wildcardHandler; a key found here falls through to the
     * listeners.
     */
    public static final HashMap multiKeyHandlers = new HashMap();
    /**
     * Keys excluded by standaloneWildcard.
     */
    public static final ArrayList standaloneKeys = new ArrayList();
    /**
     * Keyless primary or secondary handler from registerLast; when set it shadows both per-type
     * wildcards and all per-key maps.
     */
    public static KeyHandler defaultHandler = null;
    public static KeyHandler wildcardHandler = null;
    public static PrimaryHandler primaryWildcard = null;
    public static SecondaryHandler secondaryWildcard = null;
    public static StandaloneHandler standaloneDefault = null;
    public static StandaloneHandler standaloneWildcard = null;
    public static StandaloneHandler standaloneFallback = null;

    /**
     * Resolution order is: standaloneWildcard for any key outside standaloneKeys, then an exact
     * listener, then standaloneDefault, then standaloneFallback for keys it does not list, then
     * standaloneHandlers, and null when nothing matches. Example: with only standaloneFallback set
     * and its keys ["a"], key "b" returns the fallback while "a" reaches standaloneHandlers.
     */
    public static StandaloneHandler getStandaloneHandler(String key) {
        StandaloneHandler standaloneHandler;
        if (standaloneWildcard != null && !standaloneKeys.contains(key)) {
            return standaloneWildcard;
        }
        return standaloneListeners.containsKey(key) ? (StandaloneHandler) standaloneListeners.get(key) : standaloneDefault != null ? standaloneDefault : (standaloneFallback == null || standaloneFallback.keys.contains(key)) ? (standaloneHandlers.containsKey(key) && (standaloneHandler = (StandaloneHandler) standaloneHandlers.get(key)) != null) ? standaloneHandler : null : standaloneFallback;
    }

    /**
     * The per-kind branches compare exact classes, so a subclass falls through them. A keyless
     * non-wildcard StandaloneHandler replaces standaloneWildcard and leaves its excluded keys as
     * they are. Keyless non-wildcard handlers of the other kinds are dropped.
     */
    public static void register(KeyHandler handler) {
        if (handler.isWildcard()) {
            if (handler.getClass() == StandaloneHandler.class) {
                // Excluded keys accumulate and are never cleared here, so a later standalone
                // wildcard also skips the keys of earlier ones.
                standaloneKeys.addAll(handler.getKeys());
                standaloneWildcard = (StandaloneHandler) handler;
                return;
            }
            // Every non-standalone wildcard, whatever its class, shares the single wildcardHandler
            // slot. A second one replaces the first, but the first one's keys stay in
            // multiKeyHandlers.
            List<String> keys = (List<String>) handler.getKeys();
            for (String key : keys) {
                multiKeyHandlers.put(key, handler);
            }
            wildcardHandler = handler;
            return;
        }
        if (handler.getKeys() != null) {
            for (String key : (List<String>) handler.getKeys()) {
                if (handler.getClass() == PrimaryHandler.class) {
                    primaryListeners.put(key, (PrimaryHandler) handler);
                } else if (handler.getClass() == SecondaryHandler.class) {
                    secondaryListeners.put(key, (SecondaryHandler) handler);
                } else if (handler.getClass() == StandaloneHandler.class) {
                    standaloneListeners.put(key, (StandaloneHandler) handler);
                }
            }
            return;
        }
        if (handler.getClass() == StandaloneHandler.class) {
            standaloneWildcard = (StandaloneHandler) handler;
        }
    }

    // Handlers added through register take precedence over those added through registerLast
    public static KeyHandler getHandler(String key) {
        KeyHandler handler;
        // Any key that hasHandler rejects returns null before the maps are read.
        if (!hasHandler(key)) {
            return null;
        }
        // The register-time wildcard answers every key it does not list; a listed key falls
        // through to the exact listeners.
        if (wildcardHandler != null && !multiKeyHandlers.containsKey(key)) {
            return wildcardHandler;
        }
        if (primaryListeners.containsKey(key)) {
            return (KeyHandler) primaryListeners.get(key);
        }
        if (secondaryListeners.containsKey(key)) {
            return (KeyHandler) secondaryListeners.get(key);
        }
        if (defaultHandler != null) {
            return defaultHandler;
        }
        // Each per-type wildcard takes the keys outside its own list, primary before secondary.
        // Keys on both lists reach the per-key maps, primary first. Example: if primaryWildcard
        // lists ["x"], key "y" returns primaryWildcard.
        if (primaryWildcard == null || primaryWildcard.keys.contains(key)) {
            if (secondaryWildcard == null || secondaryWildcard.keys.contains(key)) {
                if (primaryHandlers.containsKey(key)) {
                    handler = (KeyHandler) primaryHandlers.get(key);
                    if (handler != null) {
                        return handler;
                    }
                    return null;
                }
                if (secondaryHandlers.containsKey(key) && (handler = (KeyHandler) secondaryHandlers.get(key)) != null) {
                    return handler;
                }
                return null;
            }
            return secondaryWildcard;
        }
        return primaryWildcard;
    }

    /**
     * Keyless handlers become defaults, keyed wildcards become per-type wildcards, and the rest
     * are mapped key by key. A later registration overwrites an earlier one for the same key.
     */
    public static void registerLast(KeyHandler handler) {
        if (handler == null) {
            return;
        }
        if (handler.getKeys() == null) {
            // A primary default is never replaced by a keyless secondary handler, though a primary
            // handler can replace a secondary default.
            if (defaultHandler != null && defaultHandler.getClass() == PrimaryHandler.class && handler.getClass() == SecondaryHandler.class) {
                return;
            }
            if (handler.getClass() == StandaloneHandler.class) {
                standaloneDefault = (StandaloneHandler) handler;
                return;
            } else {
                defaultHandler = handler;
                return;
            }
        }
        if (handler.isWildcard()) {
            if (handler.getClass() == PrimaryHandler.class) {
                primaryWildcard = (PrimaryHandler) handler;
                return;
            }
            if (handler.getClass() == SecondaryHandler.class) {
                secondaryWildcard = (SecondaryHandler) handler;
                return;
            } else {
                // A wildcard of any other class is ignored.
                if (handler.getClass() == StandaloneHandler.class) {
                    standaloneFallback = (StandaloneHandler) handler;
                    return;
                }
                return;
            }
        }
        for (String key : (List<String>) handler.getKeys()) {
            if (handler.getClass() == PrimaryHandler.class) {
                primaryHandlers.put(key, (PrimaryHandler) handler);
            } else if (handler.getClass() == SecondaryHandler.class) {
                secondaryHandlers.put(key, (SecondaryHandler) handler);
            } else if (handler.getClass() == StandaloneHandler.class) {
                standaloneHandlers.put(key, (StandaloneHandler) handler);
            }
        }
    }

    /**
     * Clears by slot rather than by identity, except for defaultHandler. A keyless standalone
     * handler clears standaloneDefault whoever set it, a wildcard clears its kind's slot, and a
     * keyed handler removes every key it lists even if another handler now holds that key.
     * Listener maps and register-time wildcards are never touched.
     */
    public static void unregister(KeyHandler handler) {
        if (handler.getKeys() == null) {
            if (handler.getClass() == StandaloneHandler.class) {
                standaloneDefault = null;
                return;
            } else {
                if (defaultHandler == handler) {
                    defaultHandler = null;
                }
                return;
            }
        }
        if (handler.isWildcard()) {
            if (handler.getClass() == PrimaryHandler.class) {
                primaryWildcard = null;
                return;
            } else if (handler.getClass() == SecondaryHandler.class) {
                secondaryWildcard = null;
                return;
            } else {
                if (handler.getClass() == StandaloneHandler.class) {
                    standaloneFallback = null;
                    return;
                }
                return;
            }
        }
        for (String key : (List<String>) handler.getKeys()) {
            if (handler.getClass() == PrimaryHandler.class) {
                primaryHandlers.remove(key);
            } else if (handler.getClass() == SecondaryHandler.class) {
                secondaryHandlers.remove(key);
            } else if (handler.getClass() == StandaloneHandler.class) {
                standaloneHandlers.remove(key);
            }
        }
    }

    /**
     * True as soon as any source could answer the key: a default, a per-type wildcard that does
     * not list it, a per-key entry, the register-time wildcard that does not list it, or an exact
     * listener. The standalone tables are not consulted.
     */
    public static boolean hasHandler(String key) {
        return (defaultHandler == null && (primaryWildcard == null || primaryWildcard.keys.contains(key)) && (secondaryWildcard == null || secondaryWildcard.keys.contains(key)) && !primaryHandlers.containsKey(key) && !secondaryHandlers.containsKey(key) && (wildcardHandler == null || multiKeyHandlers.containsKey(key)) && !primaryListeners.containsKey(key) && !secondaryListeners.containsKey(key)) ? false : true;
    }
}
