package app.di

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertNotNull
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.find
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The core part's screens, opened the way the system opens them. */
@RunWith(RobolectricTestRunner::class)
class CoreScreensJobsTest {

    @After
    fun tearDown() = resetStart()

    // J91: the permission manager's "why this app uses it" link (VIEW_PERMISSION_USAGE) opens the launcher's
    // sheet telling what it uses its permissions for; OK closes the sheet and the screen (FinishActivityLambda)
    @Test
    fun thePermissionUsageLinkShowsWhyAndOkClosesIt() {
        startLauncherAfterSetup()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW_PERMISSION_USAGE).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        awaitMain { find(screen.window.decorView, "What the launcher uses its permissions for") != null }
        screen.tap("OK")
        awaitMain { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    // J13: a home list row whose content is still loading (view type 35) shows the loading animation
    // (LoadingViewHolder, built by the list's holder factory)
    @Test
    fun aLoadingHomeRowShowsTheLoadingAnimation() {
        startLauncherAfterSetup()
        val list = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        val animation = list.adapter!!.createViewHolder(list, 35).itemView.findViewById<LottieAnimationView>(R.id.animation_view)
        awaitMain { animation.composition != null }
        assertNotNull(animation.composition)
    }
}
