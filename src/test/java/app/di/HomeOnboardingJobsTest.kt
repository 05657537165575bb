package app.di

import android.content.Context
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.find
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** The home part's onboarding steps from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeOnboardingJobsTest {
    @After
    fun tearDown() = resetStart()

    // J18/J87: the left-alphabet card's OK shows the alphabet onboarding (the scrollbar handles pulse at both edges),
    // marks the card done, and the overlay goes once its handles have pulsed
    @Test
    fun leftAlphabetCardShowsTheScrollbarHandles() {
        val prefs = RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE) }
        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 42937L and 32L.inv()).commit()
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var ok = find(find(home.window.decorView, "Drag along the letters to jump through your apps.")!!.parent as View, "OK")!!
        while (!ok.hasOnClickListeners()) ok = ok.parent as View
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // faded in; the handles pulse after 200 ms
        assertTrue(home.findViewById<View>(R.id.system_window_box).isShown && home.findViewById<View>(R.id.handle_right) != null)
        assertEquals(32L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 32L)
        settle()
        assertNull(home.findViewById<View>(R.id.handle_right))
    }

    // J33: on MIUI 12 the home's full screen gestures card's More shows the gesture navigation prompt
    // (GestureNavigationPrompt: its message, Learn more, Dismiss); once it closes the card is done (bit 4096)
    @Test
    fun miuiGesturesCardShowsTheGestureNavigationPrompt() {
        ShadowBuild.setManufacturer("Xiaomi"); ShadowBuild.setVersionIncremental("V12.5.1")
        val prefs = RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE) }
        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 4096L.inv()).commit()
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var more = find(find(home.window.decorView, "On MIUI 12, full screen gestures need the launcher to be your default home app.")!!.parent as View, "More")!!
        while (!more.hasOnClickListeners()) more = more.parent as View
        more.performClick()
        settle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView ?: home.window.decorView
        assertTrue(find(dialog, "MIUI 12 keeps full screen gestures for its own launcher. To swipe with this launcher, set it as your default home app and turn full screen gestures on again in the MIUI settings.") != null && find(dialog, "Learn more") != null)
        var dismiss = find(dialog, "Dismiss")!!
        while (!dismiss.hasOnClickListeners()) dismiss = dismiss.parent as View
        dismiss.performClick()
        settle()
        assertEquals(4096L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 4096L)
    }
}
