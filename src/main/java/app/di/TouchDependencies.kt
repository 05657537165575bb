package app.di

import android.content.SharedPreferences

/**
 * The services HomeLayoutController builds the home list's touch handler (ShadeGestureHandler:
 * pull-down and pull-up gestures past the list's ends) from, in the handler's order.
 */
class TouchDependencies(
    val gesture: AppLifecycle,
    val velocity: LauncherModel,
    val overscroll: SharedPreferences,
    val flingHelper: HapticSettings,
)
