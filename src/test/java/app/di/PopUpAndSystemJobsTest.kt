package app.di

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs of the widgets and system parts driven from the HOME activity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PopUpAndSystemJobsTest {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @After
    fun tearDown() = resetStart()

    // J30: the pop-up of a favourite with no widgets, shortcuts or notifications shows its empty state; its edit button
    // opens the app's options, whose "Edit maps" opens the pop-up's editor
    @Test
    fun anEmptyPopUpSaysHowToFillItAndItsEditOpensTheEditor() {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.maps", "maps")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.header_text_view)?.text == "maps" }.performLongClick()
        settle()
        val popUp = views(home.dialogBinding.root).filterIsInstance<RecyclerView>().single { it.adapter is ItemPopupAdapter }
        popUp.measure(1080 or (1 shl 30), 0); popUp.layout(0, 0, 1080, popUp.measuredHeight)
        // (a line saying there are no notifications comes first while notification access is on)
        assertTrue(texts(popUp).single().endsWith("Nothing here yet. Use Edit maps to add a widget or shortcuts to this pop-up."))
        home.dialogBinding.root.findViewById<View>(R.id.edit_view).performClick(); settle()
        home.tap("Edit maps")
        assertTrue(texts(home.window.decorView).toString(), texts(home.window.decorView).containsAll(listOf("Select widget", "Add shortcut")))
    }
}
