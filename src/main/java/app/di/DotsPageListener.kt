/*
 * Turns page scroll callbacks into a left offset and width for the indicator's worm. Both come
 * from the left edges of the parents of entries in mjVigpvHYAOwNbUld and go into two nullable
 * holders on the indicator. The page count is that list's size.
 */
package app.di

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotsPageListener(
    private val indicator: WormDotsIndicator,
) : PageRangeTracker() {
    override fun onPageScrolled(positionOffset: Float, position: Int, nextPosition: Int) {
        val selectedParent = indicator.mjVigpvHYAOwNbUld[position].parent as ViewGroup
        val selectedDotLeft = selectedParent.left.toFloat()
        val nextDotOffset =
            indicator.mjVigpvHYAOwNbUld[if (nextPosition != -1) nextPosition else position].let {
                (it.parent as ViewGroup).left.toFloat()
            }
        val dotsWidth: Float
        val offsetX: Float
        // Below 0.1 the worm is one dot wide on the current dot. Up to 0.9 it spans both dots, so
        // dots at 0 and 40 with dotsSize 20 give width 60. Beyond 0.9 it sits on the next dot.
        when (positionOffset) {
            in 0F..(1F / 10F) -> {
                dotsWidth = indicator.dotsSize
                offsetX = selectedDotLeft
            }
            in (1F / 10F)..(9F / 10F) -> {
                val xDiff = nextDotOffset - selectedDotLeft
                dotsWidth = indicator.dotsSize + xDiff
                offsetX = selectedDotLeft
            }
            else -> {
                dotsWidth = indicator.dotsSize
                offsetX = nextDotOffset
            }
        }
        indicator.ydj2vKHPW67Tq0u?.value = offsetX
        indicator.hnDDqt78NCYnz7qiYd?.value = dotsWidth
    }

    override fun refreshPage() {}

    override val pageCount: Int
        get() = indicator.mjVigpvHYAOwNbUld.size
}
