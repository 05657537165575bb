/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): what running a
 * shortcut does, an intent to start, and its kind ("call", "sms", "email"...).
 */
package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

public class ShortcutAction {
    public final String category;
    public final Intent intent;

    public ShortcutAction(String category, Intent intent) {
        this.category = category;
        this.intent = intent;
    }
}
