/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): one shortcut
 * that the Sesame app knows (an app, an app's deep link, a quick search or a suggestion).
 */
package ninja.sesame.lib.bridge.v1;

import android.net.Uri;

import java.util.List;

public class SesameShortcut {
    public final String id;
    /** "appComponent", "deepLink", "quickSearch", "tempDeepLink" or "suggestion". */
    public final String type;
    public final String packageName;
    /** Flattened ComponentName of the activity the shortcut belongs to, or null. */
    public final String componentName;
    public final String plainLabel;
    public final Uri iconUri;
    public final List<ShortcutAction> actions;

    public SesameShortcut(String id, String type, String packageName, String componentName, String plainLabel,
                          Uri iconUri, List<ShortcutAction> actions) {
        this.id = id;
        this.type = type;
        this.packageName = packageName;
        this.componentName = componentName;
        this.plainLabel = plainLabel;
        this.iconUri = iconUri;
        this.actions = actions;
    }
}
