/*
 * Loads color state lists and drawables for a context. The color path first looks in a shared
 * cache that is guarded by a lock and keyed by the context's Resources and theme. On a miss it
 * inflates the XML with the theme and stores the result back in the cache. It falls back to the
 * framework loader when the value is a plain color or inflation fails. Drawables go straight to
 * the appcompat resource manager.
 */
package h;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import e0.ContextCompat;
import g0.ColorStateListInflaterCompat;
import g0.ResourcesCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class a_2 {

    /**
     * Loads a ColorStateList by resource id, reusing a cached one while its
     * configuration and theme still match.
     */
    public static ColorStateList a(Context context, int id) {
        ColorStateList colorStateList;
        Object obj = ContextCompat.a;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesCompat.ColorStateListCacheKey cacheKey = new ResourcesCompat.ColorStateListCacheKey(resources, theme);
        Object lock = ResourcesCompat.c;
        synchronized (lock) {
            SparseArray<ResourcesCompat.ColorStateListCacheEntry> sparseArray = ResourcesCompat.b.get(cacheKey);
            colorStateList = null;
            if (sparseArray != null && sparseArray.size() > 0) {
                ResourcesCompat.ColorStateListCacheEntry cacheEntry = sparseArray.get(id);
                if (cacheEntry != null) {
                    // An entry is reused only if its stored configuration equals the current one
                    // and its stored theme hash matches: 0 for a null theme, otherwise
                    // theme.hashCode().
                    if (cacheEntry.b.equals(resources.getConfiguration())
                            && ((theme == null && cacheEntry.c == 0) || (theme != null && cacheEntry.c == theme.hashCode()))) {
                        colorStateList = cacheEntry.a;
                    } else {
                        // A stale entry is removed so the code below loads the color again and
                        // caches a fresh one.
                        sparseArray.remove(id);
                    }
                }
            }
        }
        if (colorStateList == null) {
            ThreadLocal<TypedValue> threadLocal = ResourcesCompat.a;
            // Each thread reuses one TypedValue, so lookups need no allocation and no lock.
            TypedValue typedValue = threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            // Passing true resolves references, so the type checked below is that of the final
            // value.
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Plain color values are left to the framework instead of being inflated from XML.
            boolean isColorInt = type >= 28 && type <= 31;
            if (!isColorInt) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    // The theme is passed so theme attributes in the XML resolve against this
                    // context.
                    colorStateList = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                    // Any exception leaves colorStateList null, which routes to the framework
                    // loader below and stores nothing in the cache.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (colorStateList != null) {
                // The lock is held only for the lookup and the insert, not while inflating.
                synchronized (lock) {
                    WeakHashMap<ResourcesCompat.ColorStateListCacheKey, SparseArray<ResourcesCompat.ColorStateListCacheEntry>> weakHashMap = ResourcesCompat.b;
                    SparseArray<ResourcesCompat.ColorStateListCacheEntry> sparseArray2 = weakHashMap.get(cacheKey);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray<>();
                        weakHashMap.put(cacheKey, sparseArray2);
                    }
                    // The entry records the configuration of the key's Resources and the theme,
                    // which the check on a later call compares against.
                    sparseArray2.append(id, new ResourcesCompat.ColorStateListCacheEntry(colorStateList, cacheKey.a.getConfiguration(), theme));
                }
            } else {
                // On API 23 and up the themed overload is used; older levels load without a theme.
                colorStateList = Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.b_2.b(resources, id, theme) : resources.getColorStateList(id);
            }
        }
        return colorStateList;
    }

    public static Drawable b(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
