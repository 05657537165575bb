/*
 * Accessibility service that handles no events and only publishes itself through a static weak
 * reference while connected. onServiceConnected sets instance and onUnbind clears it.
 */
package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public final class LockScreenService extends AccessibilityService {
    public static WeakReference<LockScreenService> instance;
    public static final Companion Companion = new Companion();

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        instance = new WeakReference<>(this);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        instance = null;
        // Returning false asks the system not to call onRebind on a later bind.
        return false;
    }

    public static final class Companion {
    }
}
