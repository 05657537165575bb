/*
 * Suspending job that cycles one quotation row through its quotes forever, one quote per
 * six-second pass. Each pass fades the container out, then fills the title with the styled quote
 * and credit and sets the author icon. It then plays an 800 ms reveal from the icon's centre, and
 * FadeInListener restores the row's opacity as that reveal starts. The index depends only on time
 * and list size, so rows sharing a list show the same quote.
 */
package app.di

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.appcompat.content.res.AppCompatResources
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RotatingTextJob (
    private val quotationItem: SettingsPresenter.QuotationItem,
    private val holder: SettingsPresenter.QuotationViewHolder,
    private val presenter: SettingsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        var startTime: Long
        var id: Long
        var quote: SettingsPresenter.SingleQuotation
        var animator: ViewPropertyAnimator

        // The shown quote follows the current 6 second slot of wall-clock time
        startTime = System.currentTimeMillis()
        // Example: a startTime of 12,345,000 ms gives id 2057, and with three quotes 2057 % 3 = 2
        // selects quotes[2]. The list must be non-empty, or the modulo throws.
        id = startTime / 6000L
        quote = quotationItem.quotes[(id % quotationItem.quotes.size).toInt()]
        animator = ViewAnimations.fadeOut(holder.containerView)
        animator.await()
        while (true) {
            android.transition.TransitionManager.beginDelayedTransition(holder.containerView as ViewGroup, null)

            val themedText = quotationItem.themedContext.getString(quote.quoteRes)
            val localizedText = presenter.context.getString(quote.quoteRes)
            // When the two contexts resolve the same resource to different text, the quote counts
            // as translated and the credit gets the translated note appended.
            val translated = themedText != localizedText

            val quoteText =
                presenter.context.getString(
                    R.string.quotation_marks,
                    localizedText)

            val creditText =
                presenter.context.resolveString(R.string.concatenation_comma,
                    quote.authorNameRes, quote.authorJobRes).let {

                    if (translated) {
                        presenter.context.resolveString(R.string.concatenation_dot,
                            0, R.string.quote_translated, it)
                    } else {
                        it
                    }
                }

            holder.titleView.text = SpannableStringBuilder().apply {
                append(quoteText, StyleSpan(Typeface.ITALIC), 0)
                append('\n')
                // This second newline, drawn at 20% size, leaves only a small gap between the
                // quote and its credit.
                append("\n", RelativeSizeSpan(0.2f), 0)
                append(
                    creditText,
                    TextAppearanceSpan(presenter.context, R.style.Text_Tertiary),
                    0)
            }

            holder.imageView.setImageDrawable(
                AdaptiveIconWrapper(AppCompatResources.getDrawable(presenter.context, quote.authorIconRes))
            )
            // The reveal is centred on the icon's centre within its parent; for example, x 16 and
            // width 48 give 40.
            val revealAnimator = common.RevealAnimations.createReveal(
                holder.containerView,
                holder.imageView.run {
                    (x + width / 2.0f).toInt()
                },
                holder.imageView.run {
                    (y + height / 2.0f).toInt()
                })
                .apply {
                    duration = 800
                    addListener(FadeInListener(holder))
                }
            revealAnimator.start()

            // startTime was taken before the fade-out, so fade and setup time count toward the six
            // seconds. For example, 350 ms already spent leaves a 5650 ms wait, and an overrun
            // gives no wait.
            delay(6000L - (System.currentTimeMillis() - startTime))

            startTime = System.currentTimeMillis()
            id = startTime / 6000L
            quote = quotationItem.quotes[(id % quotationItem.quotes.size).toInt()]
            animator = ViewAnimations.fadeOut(holder.containerView)
            animator.await()
        }
    }
}
