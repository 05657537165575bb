package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import dralalio.launcher.ui.LauncherBaseActivity
import kotlinx.coroutines.CoroutineScope

// The purchase screen's tiles (SettingsPresenter's) as Kotlin calls with named and default arguments:
// PurchaseProScreen imports this object as SettingsPresenter; each function builds the Java tile,
// with the defaults mask its constructor reads for the arguments left out.
object PurchaseTiles {

    operator fun invoke(activity: LauncherBaseActivity, scope: CoroutineScope) =
        SettingsPresenter(activity, scope)

    fun PromotionItem(deadline: Deadline) = SettingsPresenter.PromotionItem(deadline)

    fun QuotationItem(context: Context, quotes: List<SettingsPresenter.SingleQuotation>) =
        SettingsPresenter.QuotationItem(context, quotes)

    fun SingleQuotation(name: Int, title: Int, subtitle: Int, image: Int) =
        SettingsPresenter.SingleQuotation(name, title, subtitle, image)

    fun BulletPointItem(id: Int, text: String, status: Int) =
        SettingsPresenter.BulletPointItem(id, text, status)

    // id is the tile group, spanCount the place in it
    fun HeadlineItem(id: Int, spanCount: Int, title: String) =
        SettingsPresenter.HeadlineItem(id, spanCount, title)

    // Without a subtitle the subtitle is the summary's text (none for 0)
    fun LargeBulletPointItem(
        context: Context,
        id: Int,
        icon: Drawable,
        title: Int,
        summary: Int = 0,
        subtitle: SpannableStringBuilder? = null
    ) = SettingsPresenter.LargeBulletPointItem(
        context, id, icon, title, summary, subtitle,
        if (subtitle == null) TITLE_FROM_RES or SUBTITLE_FROM_RES else TITLE_FROM_RES
    )

    fun OverallRatingItem(countText: String, color: Int, stars: Drawable) =
        SettingsPresenter.OverallRatingItem(countText, color, stars)

    fun ReviewItem(id: Int, countText: String, quote: String, icon: Drawable, needsAligning: Boolean = false) =
        SettingsPresenter.ReviewItem(id, countText, quote, icon, needsAligning)

    fun ReviewRatedItem(
        id: Int,
        countText: String,
        quote: String,
        icon: Drawable,
        needsAligning: Boolean = false,
        rating: Int,
        ratingEnabled: Drawable,
        ratingDisabled: Drawable
    ) = SettingsPresenter.ReviewRatedItem(
        id, countText, quote, icon, needsAligning, rating, ratingEnabled, ratingDisabled
    )

    fun FooterItem(id: Int, override: SpannableStringBuilder, textViewAttacher: (View) -> Unit) =
        SettingsPresenter.FooterItem(id, override, textViewAttacher)

    // The link shows buttonText ("Learn more" when left out) and opens buttonUrl
    fun FaqItem(id: Int, question: String, answer: String, buttonUrl: String, buttonText: String? = null) =
        if (buttonText == null) {
            SettingsPresenter.FaqItem(id, question, answer, buttonUrl, null, DEFAULT_LINK_TEXT)
        } else {
            SettingsPresenter.FaqItem(id, question, answer, buttonUrl, buttonText, false)
        }

    fun ButtonItem(id: Int, title: String, onClick: (View) -> Unit) =
        SettingsPresenter.ButtonItem(id, title, onClick)

    // LargeBulletPointItem's mask bits: load the title, take the subtitle from its resource
    private const val TITLE_FROM_RES = 0x20
    private const val SUBTITLE_FROM_RES = 0x80

    // FaqItem's mask bit: the link's text is the default one
    private const val DEFAULT_LINK_TEXT = 0x10
}
