package dralalio.launcher.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home part's jobs, driven from the HOME activity as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @After
    fun tearDown() = resetStart()

    /** The HOME activity's list, laid out on a phone-sized screen. */
    private fun homeList(): RecyclerView {
        startLauncher()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
    }

    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    // J13: the HOME intent opens the HOME activity, whose list shows the clock header and the first start's tips
    @Test
    fun homeScreenShowsTheHomeList() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        assertEquals(HomeActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val list = homeList()
        assertTrue(list.texts(R.id.clock).single().isNotEmpty())
        assertTrue("Set up your home screen in a few steps." in list.texts(R.id.header_text_view))
    }
}
