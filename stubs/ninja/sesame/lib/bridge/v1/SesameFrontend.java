/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central), which talks to
 * the Sesame app (ninja.sesame.app.edge). Here the Sesame app's side is played in-process: the
 * shortcuts it knows are what was handed to setShortcuts (most recent first), and a connection
 * opens only when a package named ninja.sesame.app.edge is installed. Searches match a shortcut's
 * label against the query (case-insensitive); a search with a callback also answers it on the main
 * thread, as the app does once its suggestions are ready.
 */
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class SesameFrontend {
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";
    public static final String EXTRA_PACKAGE_AUTH = "ninja.sesame.lib.bridge.v1.PACKAGE_AUTH";

    private static final List<SesameShortcut> shortcuts = new ArrayList<>();
    private static SesameInitOnComplete connection;
    private static boolean integrationEnabled;
    private static int searchCount;

    private SesameFrontend() {
    }

    /** What the Sesame app knows, most recently used first. */
    public static synchronized void setShortcuts(List<SesameShortcut> known) {
        shortcuts.clear();
        shortcuts.addAll(known);
    }

    public static synchronized void init(Context context, SesameInitOnComplete callback) {
        if (!isSesameInstalled(context)) {
            return;
        }
        connection = callback;
        callback.onConnect();
    }

    public static synchronized void disconnect(Context context) {
        SesameInitOnComplete closed = connection;
        connection = null;
        if (closed != null) {
            closed.onDisconnect();
        }
    }

    public static synchronized boolean getIntegrationState(Context context) {
        return isSesameInstalled(context) && integrationEnabled;
    }

    public static synchronized void setIntegrationState(Context context, boolean enabled, SesameIntegrationStateCallback callback) {
        integrationEnabled = enabled && isSesameInstalled(context);
        if (callback != null) {
            callback.onIntegrationStateChanged(integrationEnabled);
        }
    }

    /**
     * Shortcuts whose label contains the query: at most maxResults of them (0: no limit) as
     * shortcut results, at most maxQuickSearches quick searches, and the app's suggestions.
     */
    public static synchronized SearchResults search(String query, int offset, int maxResults, boolean includeApps,
                                                    final SuggestOnComplete callback, int maxQuickSearches) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<SesameShortcut> found = new ArrayList<>();
        List<SesameShortcut> quickSearches = new ArrayList<>();
        List<SesameShortcut> suggestions = new ArrayList<>();
        for (SesameShortcut shortcut : shortcuts) {
            if (needle.isEmpty() || shortcut.plainLabel == null
                    || !shortcut.plainLabel.toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            if ("quickSearch".equals(shortcut.type)) {
                if (quickSearches.size() < maxQuickSearches) {
                    quickSearches.add(shortcut);
                }
            } else if ("suggestion".equals(shortcut.type)) {
                suggestions.add(shortcut);
            } else if (includeApps || !"appComponent".equals(shortcut.type)) {
                found.add(shortcut);
            }
        }
        List<SesameShortcut> page = found.subList(Math.min(offset, found.size()),
                maxResults > 0 ? Math.min(found.size(), offset + maxResults) : found.size());
        final SearchResults results = new SearchResults(++searchCount, query, new ArrayList<>(page), quickSearches, suggestions);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(results));
        }
        return results;
    }

    /** Recently used deep links of the app packageName (null: of every app), at most limit. */
    public static synchronized List<SesameShortcut> getRecentAppShortcuts(String packageName, boolean includeDynamic, int limit) {
        List<SesameShortcut> result = new ArrayList<>();
        for (SesameShortcut shortcut : shortcuts) {
            if (result.size() < limit && !"appComponent".equals(shortcut.type)
                    && (packageName == null || packageName.equals(shortcut.packageName))) {
                result.add(shortcut);
            }
        }
        return result;
    }

    /** Recently used shortcuts of one activity, at most limit. */
    public static synchronized List<SesameShortcut> getRecentComponentShortcuts(ComponentName componentName, boolean includeDynamic, int limit) {
        if (componentName == null) {
            return Collections.emptyList();
        }
        String flattened = componentName.flattenToString();
        List<SesameShortcut> result = new ArrayList<>();
        for (SesameShortcut shortcut : shortcuts) {
            if (result.size() < limit && !"appComponent".equals(shortcut.type) && flattened.equals(shortcut.componentName)) {
                result.add(shortcut);
            }
        }
        return result;
    }

    /** Recently used apps, at most limit. */
    public static synchronized List<SesameShortcut> getRecentApps(int limit) {
        List<SesameShortcut> result = new ArrayList<>();
        for (SesameShortcut shortcut : shortcuts) {
            if (result.size() < limit && "appComponent".equals(shortcut.type)) {
                result.add(shortcut);
            }
        }
        return result;
    }

    /** Marks an intent as sent by this app, so the Sesame app accepts it. */
    public static void addPackageAuth(Context context, Intent intent) {
        intent.putExtra(EXTRA_PACKAGE_AUTH, context.getPackageName());
    }

    /** Runs the action through the Sesame app; false when it isn't connected (the caller starts the intent). */
    public static synchronized boolean runAction(Context context, ShortcutAction action) {
        if (connection == null || action == null || action.intent == null) {
            return false;
        }
        Intent intent = new Intent(action.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        addPackageAuth(context, intent);
        context.startActivity(intent);
        return true;
    }

    /** The Sesame app's settings for one app. */
    public static Intent createAppConfigIntent(String packageName) {
        return new Intent(Intent.ACTION_APPLICATION_PREFERENCES)
                .setPackage(SESAME_PACKAGE)
                .putExtra(Intent.EXTRA_PACKAGE_NAME, packageName);
    }

    /** A pinnable ShortcutInfo for the shortcut, or null when it has nothing to start. */
    public static ShortcutInfo getShortcutInfo(Context context, SesameShortcut shortcut) {
        if (shortcut.actions == null || shortcut.actions.isEmpty() || shortcut.actions.get(0).intent == null) {
            return null;
        }
        Intent intent = new Intent(shortcut.actions.get(0).intent);
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        String label = shortcut.plainLabel == null || shortcut.plainLabel.isEmpty() ? shortcut.id : shortcut.plainLabel;
        return new ShortcutInfo.Builder(context, shortcut.id).setShortLabel(label).setIntent(intent).build();
    }

    private static boolean isSesameInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SESAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
