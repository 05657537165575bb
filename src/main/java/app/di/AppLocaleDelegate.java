/*
 * Abstract base for a delegate that receives an activity's lifecycle, content-view, menu, title
 * and night-mode calls, with the locale and night-mode state held in statics shared by every
 * instance. The shared state includes requested and stored locale lists, a night-mode value, a
 * pending-change flag and a weakly held set of active delegates guarded by its own lock.
 * isAutoStoreLocalesEnabled reads a flag from the service's meta-data once and caches it for later
 * calls. The nested classes are thin wrappers that cast and forward to LocaleList and
 * LocaleManager.
 */
package app.di;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class AppLocaleDelegate {
    /**
     * One executor instance shared by all delegates, built over a NewThreadExecutor.
     */
    public static final LocaleStorage.SerialTaskExecutor localeHelper = new LocaleStorage.SerialTaskExecutor(new LocaleStorage.NewThreadExecutor());

    /**
     * Starts at -100, the same value getDefaultLocalNightMode returns by default.
     */
    public static int localNightMode = -100;

    /**
     * Static like storedLocales below, so one value is shared by every delegate; both start null.
     */
    public static LocaleHolder requestedLocales = null;

    public static LocaleHolder storedLocales = null;

    /*
     * null until isAutoStoreLocalesEnabled has read it
     */
    public static Boolean autoStoreLocales = null;

    public static boolean localesChangePending = false;

    // Active delegates, held weakly
    public static final CompactSet<WeakReference<AppLocaleDelegate>>
            activeDelegates = new CompactSet<>(0);
    /**
     * Guards activeDelegates; removeActiveDelegate holds it for the whole traversal.
     */
    public static final Object activeDelegatesLock = new Object();

    public static final Object nightModeLock = new Object();

    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (autoStoreLocales == null) {
            // Reads the "autoStoreLocales" flag from the service's meta-data once and caches it
            try {
                int serviceFlags = LocalesMetadataService.flags;
                // The lookup flags depend on the SDK level: from 24 on, the default flags OR'd
                // with 0x80, below that a fixed 640.
                int flags = Build.VERSION.SDK_INT >= 24
                        ? LocalesMetadataService.Defaults.getDefaultFlags() | 0x80 : 640;
                PackageManager packageManager = context.getPackageManager();
                Bundle metaData = packageManager.getServiceInfo(
                        new ComponentName(context, LocalesMetadataService.class),
                        flags).metaData;
                // With no meta-data bundle, autoStoreLocales stays null, so the lookup runs again
                // on the next call.
                if (metaData != null) {
                    autoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing service component caches false, so later calls skip the package
                // manager.
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales;
    }

    /**
     * Walks the whole set with no early exit, removing every entry that points to the given
     * delegate and every entry whose referent has been collected, so one call also prunes dead
     * references.
     */
    public static void removeActiveDelegate(AppLocaleDelegate delegate) {
        synchronized (activeDelegatesLock) {
            IndexBasedIterator iterator = activeDelegates.new ElementIterator();
            while (iterator.hasNext()) {
                AppLocaleDelegate next = (AppLocaleDelegate) ((WeakReference) iterator.next()).get();
                if (next == delegate || next == null) {
                    iterator.remove();
                }
            }
        }
    }

    public static final class LocaleListApi24 {

        public static LocaleList forLanguageTags(String languageTags) {
            return LocaleList.forLanguageTags(languageTags);
        }
    }

    public static final class LocaleManagerApi33 {

        /**
         * Takes the manager as Object and casts it to LocaleManager before reading.
         */
        public static LocaleList getApplicationLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setApplicationLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    /**
     * Returns the context unchanged unless a subclass overrides it.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }

    public void onConfigurationChanged(int newConfig) {
    }

    public abstract boolean applyLocales();

    public abstract <T extends View> T findViewById(int id);

    public Context getDelegateContext() {
        return null;
    }

    public abstract MenuInflater getMenuInflater();

    public int getDefaultLocalNightMode() {
        return -100;
    }

    public abstract void invalidateOptionsMenu();

    public abstract void onDestroy();

    public abstract void setLocalNightMode(int newLocalNightMode);

    public abstract void onCreate();

    public abstract void onPostCreate();

    public abstract void onPostResume();

    public abstract void onSaveInstanceState();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(View v);

    public abstract void setContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void setTitle(CharSequence title);
}
