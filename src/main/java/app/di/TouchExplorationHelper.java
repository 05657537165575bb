/*
 * Static helpers that add or remove a touch-exploration listener on the accessibility manager.
 */
package app.di;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationHelper {
    /**
     * Each call wraps the listener in a new adapter and returns the manager's result.
     */
    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(touchExplorationListener));
    }

    /**
     * Per the Android API, true means that the listener was added.
     */
    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(touchExplorationListener));
    }
}
