/*
 * Builds a MaxLinearLayout whose attributes cap it at 120 px high and 200 px wide, checks the
 * parsed limits, then measures it with exact 1000 px specs.
 */
package dralalio.launcher.ui

import android.view.View
import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The max size layout reads its limits from the layout attributes (CornerSizeFactory's max size array). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaxLinearLayoutTest {
    @Test
    fun aLayoutNeverMeasuresLargerThanItsLimits() {
        // Raw px units skip density scaling, so the limits read back as plain integers.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.setMaxHeight, "120px")
            .addAttribute(R.attr.setMaxWidth, "200px")
            .build()
        val layout = MaxLinearLayout(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(120, layout.maxHeight)
        assertEquals(200, layout.maxWidth)

        // Even EXACTLY specs of 1000 must yield to the limits: width 1000 becomes 200, height 1000
        // becomes 120.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        )
        assertEquals(200, layout.measuredWidth)
        assertEquals(120, layout.measuredHeight)
    }
}
