/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib, not on Maven Central): what running a
 * shortcut does, an intent to start.
 */
package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

public class ShortcutAction {
    public final Intent intent;

    public ShortcutAction(Intent intent) {
        this.intent = intent;
    }
}
