package app.di

import android.content.SharedPreferences
import android.content.Context
import com.google.android.play.core.review.InProcessReviewManager
import dralalio.launcher.core.installApp
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import org.junit.Assert.assertTrue
import dralalio.launcher.core.find
import dralalio.launcher.core.settle
import android.view.View
import dralalio.launcher.core.tap
import dralalio.launcher.core.awaitMain
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home part's prompts from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomePromptJobsTest {
    @After
    fun tearDown() = resetStart()

    // J89: after an update home shows the changelog's card; its Dismiss asks (half the time) for the rate prompt,
    // which the Play Store (in-process stand-in) shows over home, and the prompt's date is kept
    @Test
    fun dismissedChangelogAsksThePlayStoreForAReview() {
        val key = "dralalio.launcher.key.CHANGELOG_VERSION_CODE"
        RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE) }.edit()
            .putInt(key, 156).putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        // The remote flag as an earlier fetch left it (the process's Remote Config client may have fetched already)
        RuntimeEnvironment.getApplication().getSharedPreferences(RemoteConfig.FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString("show_rate_prompt", "true").commit()
        installApp("com.android.vending", "Google Play Store")
        val koin = startLauncher()
        val prefs = koin.get<SharedPreferences>()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for (round in 1..20) {
            if (round > 1) koin.get<ChangelogManager>().run { prefs.edit().putInt(key, 156).commit(); checkChangelog(); settle() }
            var show = find(find(home.window.decorView, "What's new")!!.parent as View, "Show")!!
            while (!show.hasOnClickListeners()) show = show.parent as View
            show.performClick()
            settle()
            home.tap("Dismiss")
            assertEquals(901, prefs.getInt(key, 0))
            if (prefs.getLong(RatePromptManager.LAST_RATE_PROMPT_SHOWN_DATE, 0) != 0L) break
        }
        assertEquals(listOf("dralalio.launcher/" + HomeActivity::class.java.name), InProcessReviewManager.shown())
    }

    // J32: while another app answers HOME, the home list shows the set-as-default card (LauncherHomeController's channel);
    // its "Sure" opens the system's home settings, and once the launcher is the default again the card goes when the user is back
    @Test
    fun setAsDefaultCardStaysUntilTheLauncherIsTheDefault() {
        val homeIntent = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)
        val packages = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addResolveInfoForIntent(homeIntent, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "org.example.home"; name = "org.example.home.Home" } })
        RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE) }.edit()
            .putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        var sure = find(find(home.window.decorView, "Set the launcher as your default home screen.")!!.parent as View, "Sure")!!
        while (!sure.hasOnClickListeners()) sure = sure.parent as View
        sure.performClick()
        settle()
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, org.robolectric.Shadows.shadowOf(home.application).nextStartedActivity.action)
        // the user sets the launcher as the default there and comes back (the process hub's start and stop)
        packages.removeResolveInfosForIntent(homeIntent, "org.example.home")
        koin.get<AppLifecycle>().lifecycle.onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_START)
        koin.get<AppLifecycle>().lifecycle.onStateChanged(androidx.lifecycle.ProcessLifecycleOwner.get(), androidx.lifecycle.Lifecycle.Event.ON_STOP)
        settle()
        assertTrue(find(home.window.decorView, "Set the launcher as your default home screen.") == null)
    }

    // J31: the arcade's step (STEP_PREPARE_ARCADE, which no first-commit file sends) reaches the HOME activity's onboarding
    // flow: the game's intro, the game over home, and its end's dialog for a free user
    @Test
    fun arcadeStepStartsTheGameOverHome() {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        koin.get<AppLifecycle>().touchInterception.update(AppLifecycle.OnboardingEvent.STEP_PREPARE_ARCADE)
        awaitMain { find(home.window.decorView, "Arcade") != null }
        home.tap("Play")
        // Untouched, the ball gets past the paddles: a free user's score is below 10, widget stacks stay locked
        awaitMain { find(home.window.decorView, "Almost there!") != null }
        assertTrue(find(home.window.decorView, "Score 10 points to unlock widget stacks. Try again?") != null)
        assertEquals(false, koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.ALLOW_WIDGET_STACK", false))
    }
}

