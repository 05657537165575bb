package app.di

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator

/*
 * The names the home part's leaf files (PermissionCheckJob, FadeOutRemoveCoroutine) give the
 * classes they use.
 */

// The host whose permissionChecker asks for CALL_PHONE: the shortcut launcher (a Sesame call action)
internal typealias CallPermissionHost = ShortcutActionHandler

// A captured view (kotlin's ObjectRef, IconFetcher here) and the wait for its animation's end
internal val IconFetcher<View>.view: View
    get() = value

internal suspend fun IconFetcher<View>.await(animator: ViewPropertyAnimator) = animator.await()

// The fades' curves: a view leaving speeds up as it goes
internal object FadeAnimations {
    val accelerate: Interpolator
        get() = Interpolators.HIDE_INTERPOLATOR
}
