/*
 * Loads drawables by resource id, tints them from theme colour attributes, and caches results per
 * Context. loadDrawableInternal checks once that vector drawables load. It then tries
 * loadFromDelegate, which builds a few layered drawables and caches their constant states, and
 * falls back to a general loader if that yields nothing. Finally it applies a tint list from
 * getTintList or, if there is none, colour filters. Both caches are WeakHashMaps keyed by Context.
 * The methods that read or write them are synchronized on the singleton or called from one that
 * is. PorterDuff filters are memoised in a static cache keyed by colour and mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.karumi.dexter.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {

    /**
     * Created lazily by getInstance under the class lock.
     */
    public static DrawableManager INSTANCE;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * True once the vector drawable check has started or succeeded; it is reset to false when the
     * check fails.
     */
    public boolean mHasCheckedVectorDrawableSetup;
    /**
     * Tint lists per Context, looked up by resource id; the map is created when the first tint
     * list is stored.
     */
    public WeakHashMap<Context, SparseColorStateList<ColorStateList>> mTintLists;
    /**
     * When null, loadDrawableInternal adds no delegate-built drawables, tint lists or colour
     * filters, so only the general loader's result is returned.
     */
    public Delegate mDelegate;
    /**
     * Scratch value reused by every loadFromDelegate call, which normally runs inside the
     * synchronized loadDrawableInternal.
     */
    public TypedValue mTmpTypedValue;

    /**
     * Weak references to constant states per Context, keyed by the long key that loadFromDelegate
     * builds, so cached states can still be garbage collected.
     */
    public final WeakHashMap<Context, v42<WeakReference<Drawable.ConstantState>>> mDrawableCaches =
            new WeakHashMap<>(0);

    /**
     * Shared by all instances and only touched inside the static synchronized
     * getPorterDuffColorFilter.
     */
    public static final ColorFilterLruCache COLOR_FILTER_CACHE = new ColorFilterLruCache();

    public static synchronized DrawableManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DrawableManager();
        }
        return INSTANCE;
    }


    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        q62 cache = COLOR_FILTER_CACHE;
        // The key is 31 * (31 + color) + mode.hashCode(); for example, color 1 gives 992 plus the
        // mode's hash. Int arithmetic wraps on overflow, which only changes the key.
        int hash = 31 + color;
        hash *= 31;
        hash += mode.hashCode();
        PorterDuffColorFilter filter = (PorterDuffColorFilter) cache.b(hash);
        // On a miss, the new filter is stored, so later calls with the same colour and mode return
        // the same instance.
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            cache.c(hash, filter);
        }

        return filter;
    }

    public final synchronized void addDrawableToCache(Context context, long key, Drawable drawable) {
        // A drawable without a constant state can't be recreated later, so it is not cached.
        Drawable.ConstantState cs = drawable.getConstantState();
        if (cs != null) {
            v42<WeakReference<Drawable.ConstantState>> cache = this.mDrawableCaches.get(context);
            if (cache == null) {
                cache = new v42<>();
                this.mDrawableCaches.put(context, cache);
            }

            // Only a weak reference is stored, so the state may be collected; getCachedDrawable
            // handles that case.
            cache.e(new WeakReference<>(cs), key);
        }

    }

    public final Drawable loadFromDelegate(Context context, int resId) {
        if (this.mTmpTypedValue == null) {
            this.mTmpTypedValue = new TypedValue();
        }

        TypedValue tv = this.mTmpTypedValue;
        // Passing true resolves resource references, so the key describes the final resource
        // rather than the alias.
        context.getResources().getValue(resId, tv, true);
        // The asset cookie goes in the high 32 bits and data in the low 32 bits; for example,
        // cookie 2 and data 5 give 0x200000005.
        long key = (long) tv.assetCookie << 32 | tv.data;
        Drawable dr = this.getCachedDrawable(key, context);
        if (dr != null) {
            return dr;
        }

        // Only four ids are built here. Every other id, and every id when there is no delegate,
        // gives null so the caller's fallback loader handles it.
        if (this.mDelegate != null) {
            if (resId == R.drawable.abc_cab_background_top_material) {
                // Layers are loaded through loadDrawable, so each layer goes through the same
                // tinting and caching path.
                dr = new LayerDrawable(new Drawable[]{this.loadDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        this.loadDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == R.drawable.abc_ratingbar_material) {
                // The three rating bar variants differ only in the star dimension passed in.
                dr = TintDelegate.createRatingBarDrawable(this, context, com.webengage.sdk.android.R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                dr = TintDelegate.createRatingBarDrawable(this, context, com.webengage.sdk.android.R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                dr = TintDelegate.createRatingBarDrawable(this, context, com.webengage.sdk.android.R.dimen.abc_star_small);
            } else {
                dr = null;
            }
        } else {
            dr = null;
        }

        if (dr != null) {
            // Copies the resource's configuration mask so the drawable reports the same
            // configuration changes, then caches its constant state under the key.
            dr.setChangingConfigurations(tv.changingConfigurations);
            this.addDrawableToCache(context, key, dr);
        }
        return dr;
    }

    public final synchronized Drawable getCachedDrawable(long key, Context context) {
        // Returns null when the Context has no cache, the key has no entry, or the weakly held
        // state was collected.
        v42 insideCache = this.mDrawableCaches.get(context);
        if (insideCache == null) {
            return null;
        } else {
            WeakReference cached = (WeakReference) insideCache.d(null, key);
            if (cached != null) {
                Drawable.ConstantState entry = (Drawable.ConstantState) cached.get();
                if (entry != null) {
                    // newDrawable returns a new Drawable that shares the cached constant state,
                    // built with this Context's resources.
                    return entry.newDrawable(context.getResources());
                }

                // The cached state was collected: mark its slot as deleted
                int index = SortedArrays.binarySearch(insideCache.b, insideCache.d, key);
                if (index >= 0) {
                    Object[] values = insideCache.c;
                    Object deleted = v42.e;
                    // The slot is marked only if it isn't already, so a repeated miss on a
                    // collected entry changes nothing.
                    if (values[index] != deleted) {
                        values[index] = deleted;
                        insideCache.a = true;
                    }
                }
            }

            return null;
        }
    }

    public final synchronized Drawable loadDrawable(Context context, int resId) {
        return this.loadDrawableInternal(context, resId, false);
    }

    public final synchronized Drawable loadDrawableInternal(Context context, int resId, boolean failIfNotHandled) {
        if (!this.mHasCheckedVectorDrawableSetup) {
            // The flag is set before the test load because that load re-enters this method through
            // loadDrawable, and the flag stops the check from recursing.
            this.mHasCheckedVectorDrawableSetup = true;
            Drawable d = this.loadDrawable(context, R.drawable.abc_vector_test);
            boolean result;
            // The test passes when the resource loads as an f84 or as the platform VectorDrawable,
            // which is matched by class name.
            if (d == null || (!(d instanceof f84) && !"android.graphics.drawable.VectorDrawable".equals(d.getClass().getName()))) {
                result = false;
            } else {
                result = true;
            }

            if (!result) {
                // Cleared before throwing, so the next load runs the check again.
                this.mHasCheckedVectorDrawableSetup = false;
                throw (new java.lang.IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat."));
            }
        }

        // Delegate-built or cached drawables come first, and the general loader runs only when
        // that returns null.
        Drawable drawable = this.loadFromDelegate(context, resId);
        if (drawable == null) {
            Object lock = ThemeColors.LOCK;
            drawable = ThemeColors.DrawableLoader.getDrawable(context, resId);
        }

        if (drawable != null) {
            // A tint list takes priority, and colour filters are tried only when there is none.
            ColorStateList tintList = this.getTintList(context, resId);
            if (tintList != null) {
                int[] states = DrawableUtils.STATES;
                // mutate stops the tint from affecting other drawables that share this constant
                // state.
                drawable = drawable.mutate();
                DrawableCompatHelper.Api.setTintList(drawable, tintList);
                PorterDuff.Mode tintMode = null;
                // The switch thumb is the only id given a tint mode here, MULTIPLY; other ids keep
                // the drawable's default mode.
                if (mDelegate != null && resId == R.drawable.abc_switch_thumb_material) {
                    tintMode = PorterDuff.Mode.MULTIPLY;
                }
                if (tintMode != null) {
                    DrawableCompatHelper.Api.setTintMode(drawable, tintMode);
                }
            } else {
                boolean handled = false;
                if (mDelegate != null) {
                    // For the seek bar track, background and secondary progress get the normal
                    // control colour and progress gets the activated colour; the cast expects a
                    // LayerDrawable.
                    if (resId == R.drawable.abc_seekbar_track_material) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        TintDelegate.setColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.background),
                                ThemeColorUtils.resolveColor(context, R.attr.colorControlNormal), ResourceCache.TINT_MODE);
                        TintDelegate.setColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColorUtils.resolveColor(context, R.attr.colorControlNormal), ResourceCache.TINT_MODE);
                        TintDelegate.setColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress),
                                ThemeColorUtils.resolveColor(context, R.attr.colorControlActivated), ResourceCache.TINT_MODE);
                        handled = true;
                    } else if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material) {
                        // For the rating bars, the background gets the disabled form of the normal
                        // colour, and both progress layers get the activated colour.
                        LayerDrawable star = (LayerDrawable) drawable;
                        TintDelegate.setColorFilter(star.findDrawableByLayerId(android.R.id.background),
                                ThemeColorUtils.getDisabledColor(context, R.attr.colorControlNormal), ResourceCache.TINT_MODE);
                        TintDelegate.setColorFilter(star.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColorUtils.resolveColor(context, R.attr.colorControlActivated), ResourceCache.TINT_MODE);
                        TintDelegate.setColorFilter(star.findDrawableByLayerId(android.R.id.progress),
                                ThemeColorUtils.resolveColor(context, R.attr.colorControlActivated), ResourceCache.TINT_MODE);
                        handled = true;
                    }
                }

                if (!handled) {
                    // With failIfNotHandled set, a drawable that received no tint is dropped and
                    // null is returned; loadDrawable passes false, so it keeps the drawable.
                    if (!this.tintDrawableWithFilter(context, resId, drawable) && failIfNotHandled) {
                        drawable = null;
                    }
                }
            }
        }

        if (drawable != null) {
            DrawableUtils.prepareDrawable(drawable);
        }

        return drawable;
    }

    public final synchronized ColorStateList getTintList(Context context, int resId) {

        ColorStateList csl = null;
        SparseColorStateList<ColorStateList> tintLists2;
        // The per-Context cache is checked first, and only a miss asks the delegate.
        if (this.mTintLists != null && (tintLists2 = this.mTintLists.get(context)) != null) {
            csl = tintLists2.get(resId, null);
        }

        if (csl == null) {
            ColorStateList created = null;
            Delegate delegate = this.mDelegate;
            if (delegate != null) {
                created = ((TintDelegate) delegate).getTintList(context, resId);
            }

            // A null result is not cached, so the delegate is asked again on the next call for
            // that id.
            if (created != null) {
                if (mTintLists == null) {
                    mTintLists = new WeakHashMap<>();
                }

                SparseColorStateList<ColorStateList> tintLists3 = mTintLists.get(context);
                if (tintLists3 == null) {
                    tintLists3 = new SparseColorStateList<>();
                    mTintLists.put(context, tintLists3);
                }

                tintLists3.append(resId, created);
            }
            csl = created;
        }

        return csl;
    }

    /**
     * Picks a colour attribute and mode for resId from the delegate's id groups, checked in this
     * order: normal, activated, multiply, then two single ids. On a match it mutates the drawable,
     * sets a filter built from the resolved colour, and returns true; otherwise it returns false
     * and leaves the drawable unchanged.
     */
    public final boolean tintDrawableWithFilter(Context context, int resId, Drawable drawable) {
        boolean newDrawable = false;
        if (mDelegate != null) {
            Delegate delegate = mDelegate;

            TintDelegate tintDelegate = (TintDelegate) delegate;
            PorterDuff.Mode tintMode = ResourceCache.TINT_MODE;
            int tintAlpha;
            boolean colorAttrSet;
            int tintAttrId;

            if (TintDelegate.arrayContains(tintDelegate.normalTintIds, resId)) {
                tintAttrId = R.attr.colorControlNormal;
                colorAttrSet = true;
                // An alpha of -1 means the drawable's alpha is left unchanged.
                tintAlpha = -1;
            } else if (TintDelegate.arrayContains(tintDelegate.activatedTintIds, resId)) {
                tintAttrId = R.attr.colorControlActivated;
                colorAttrSet = true;
                tintAlpha = -1;
            } else if (TintDelegate.arrayContains(tintDelegate.multiplyTintIds, resId)) {
                tintAttrId = android.R.attr.colorBackground;
                tintMode = PorterDuff.Mode.MULTIPLY;
                colorAttrSet = true;
                tintAlpha = -1;
            } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                tintAttrId = android.R.attr.colorForeground;
                colorAttrSet = true;
                // 16% of full alpha
                tintAlpha = Math.round(40.8F);
            } else if (resId == R.drawable.abc_dialog_material_background) {
                tintAttrId = android.R.attr.colorBackground;
                colorAttrSet = true;
                tintAlpha = -1;
            } else {
                tintAlpha = -1;
                tintAttrId = 0;
                colorAttrSet = false;
            }

            if (colorAttrSet) {
                int[] states = DrawableUtils.STATES;
                Drawable mutated = drawable.mutate();
                mutated.setColorFilter(ResourceCache.getPorterDuffColorFilter(ThemeColorUtils.resolveColor(context, tintAttrId), tintMode));
                if (tintAlpha != -1) {
                    mutated.setAlpha(tintAlpha);
                }
                newDrawable = true;
            }
        }

        return newDrawable;
    }

    /**
     * Marker interface with no methods; the code casts the stored delegate to TintDelegate
     * wherever it reads tinting data.
     */
    public interface Delegate {
    }


    /**
     * Holds the filters from getPorterDuffColorFilter, keyed by the combined colour and mode hash;
     * 6 is passed to the q62 constructor.
     */
    public static final class ColorFilterLruCache extends q62<Integer, PorterDuffColorFilter> {
        public ColorFilterLruCache() {
            super(6);
        }

    }
}
