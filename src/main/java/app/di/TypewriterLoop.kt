package app.di

import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Cycles slogans in the text view: the launcher name first, then the shuffled launch item titles.
 */
class TypewriterLoop(
    private val context: SimpleSheetDialog,
    private val textView: TextView,
    private val interpolator: Interpolator2,
    private val model: FontManager,
) {
    /** As FontHeaderStyler (Java) builds it: with the completion slot kotlinc gives a suspend lambda, unused at the start. */
    constructor(context: SimpleSheetDialog, textView: TextView, interpolator: Interpolator2, model: FontManager, completion: kotlin.coroutines.Continuation<*>?) :
        this(context, textView, interpolator, model)

    suspend fun run() {
        val slogans = mutableListOf<String>()
        // The resource string is always added first, so the list is never empty and the modulo
        // below never divides by zero.
        slogans.add(context.context.getString(R.string.niagara_launcher))

        // Launch items are read on the IO dispatcher, and the loop resumes on the caller's context
        // afterwards.
        val launchItems = withContext(Dispatchers.IO) {
            model.analytics.getLaunchItems().getItems().toMutableList().apply { shuffle() }
        }
        slogans += launchItems.map { item ->
            item.title
        }

        // Types each slogan out one character at a time, then fades it away and moves on.
        var sloganIndex = 0
        while (true) {
            delay(600)

            textView.fadeIn(duration = 300)
            // The modulo wraps back to the launcher name after the last title.
            val slogan = slogans[sloganIndex % slogans.size]

            val size = slogan.length
            var i = 0
            while (true) {
                delay((interpolator.getInterpolation(i / size.toFloat()) * 60).toLong())
                // Each partial prefix gets an "l" appended and the full slogan is shown bare. For
                // "Hi" the steps are "l", "Hl", then "Hi".
                val text = slogan.substring(0, i).let { if (i == size) it else "${it}l" }
                textView.text = text
                i++
                if (i > size) break
            }
            sloganIndex++

            delay(1200)

            // The text is cleared only after the fade-out finishes.
            textView.fadeOut().await()
            textView.text = ""
        }
    }
}
