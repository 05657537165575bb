package app.di

import android.content.SharedPreferences
import app.HomePresenter

/**
 * The services HomeLayoutController builds the home list's touch handler (ShadeGestureHandler:
 * pull-down and pull-up gestures past the list's ends) from, in the handler's order; its screen
 * state is the screens' presenter (HomePresenter: the current page, refreshCurrent).
 */
class TouchDependencies(
    val gesture: AppLifecycle,
    val velocity: HomePresenter,
    val overscroll: SharedPreferences,
    val flingHelper: HapticSettings,
)
