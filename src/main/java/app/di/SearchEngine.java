/*
 * Holds one search engine's settings: a URL format, a key prefix, an icon loader and an optional
 * icon pack component. It also holds a cached Drawable in cachedIcon. At construction it
 * subscribes itself to model item changes and to SharedPreferences changes. Each callback clears
 * cachedIcon when the icon pack preference changes or when the pack's package shows up in a
 * changed item. Neither callback ever sets the icon.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ItemInfo;

public final class SearchEngine implements FeedChangeSource, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();
    public final UserHandleHelper callback;
    /**
     * Null means nothing is cached. The two callbacks only ever set it back to null, never to an
     * icon.
     */
    public Drawable cachedIcon;
    public final ComponentName iconPackComponent;
    public final Function1<Context, Drawable> iconLoader;
    public final String keyPrefix;
    // The search URL, the query in place of its %s
    public final String urlFormat;
    public final CacheStore4 store;
    public final CoroutineScopeHolder resolver;

    public SearchEngine(int id, String key, int nameRes, String urlFormat, ComponentName componentName, Function1<? super Context, ? extends Drawable> function1, ShortcutStore workProfileAppManager, UserHandleHelper userHandleHelper, CoroutineScopeHolder coroutineScopeHolder, CacheStore4 store, ModelApi changeRegistry, SharedPreferences sharedPreferences) {
        this.iconPackComponent = componentName;
        this.iconLoader = (Function1<Context, Drawable>) function1;
        this.callback = userHandleHelper;
        this.resolver = coroutineScopeHolder;
        this.store = store;
        // A key of "web" gives the prefix ".web".
        this.keyPrefix = ".".concat(key);
        this.urlFormat = urlFormat;
        // Once these two registrations are made, onItemsChanged and onSharedPreferenceChanged can
        // start dropping cachedIcon.
        changeRegistry.addListener(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ComponentName componentName = this.iconPackComponent;
        // Both callbacks need an icon pack component. With none, they throw
        // IllegalArgumentException for any key or change, even before the cache is checked.
        if (componentName == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Only the icon pack package key clears the cache; changes to other preferences leave it
        // in place.
        if (this.cachedIcon != null && Intrinsics.areEqual(key, "dralalio.launcher.key.ICON_PACK_PACKAGE")) {
            this.cachedIcon = null;
        }
    }

    // Drops the cached icon when the icon pack's package appears in any of the changed sets.
    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> added, Set<? extends ItemInfo> changed, Set<? extends ItemInfo> removed) {
        boolean found;
        ComponentName componentName = this.iconPackComponent;
        if (componentName == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // With nothing cached there is nothing to drop, so the three scans are skipped.
        if (this.cachedIcon == null) {
            return;
        }
        // Items are compared by itemType.packageName. Any item from the pack's package counts, not
        // just the component itself.
        String packageName = componentName.getPackageName();
        // The sets are checked in the order added, changed, removed. The first match clears the
        // icon and returns, so the later sets are not scanned.
        if (!added.isEmpty()) {
            Iterator<? extends ItemInfo> addedIterator = added.iterator();
            while (true) {
                if (!addedIterator.hasNext()) {
                    found = false;
                    break;
                }
                if (Intrinsics.areEqual(packageName, addedIterator.next().itemType.packageName)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                this.cachedIcon = null;
                return;
            }
        }
        if (!changed.isEmpty()) {
            Iterator<? extends ItemInfo> changedIterator = changed.iterator();
            while (true) {
                if (!changedIterator.hasNext()) {
                    found = false;
                    break;
                } else {
                    if (Intrinsics.areEqual(packageName, changedIterator.next().itemType.packageName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                this.cachedIcon = null;
                return;
            }
        }
        // This last scan clears and returns inside the loop, since no set follows it and no found
        // flag is needed.
        if (!removed.isEmpty()) {
            Iterator<? extends ItemInfo> removedIterator = removed.iterator();
            while (removedIterator.hasNext()) {
                if (Intrinsics.areEqual(packageName, removedIterator.next().itemType.packageName)) {
                    this.cachedIcon = null;
                    return;
                }
            }
        }
    }

    public static final class Companion {
    }
}
