/*
 * Builds a paywall-style list screen and keeps it in step with billing state. The constructor
 * reads remote-config flags to assemble an ordered list of tile items, hands the list to the
 * adapter's item store, then sets up the recycler view's padding and links the motion layout to
 * the rubber-band layout. The screen registers as a purchase listener in init and unregisters in
 * detachAsync. Between those calls, onStateUpdated may add one regional-discount tile.
 * createContent runs the entry animations and suspends until the list's layout animation ends, and
 * onConfigure extends the bottom padding from a value captured after the first layout.
 */
package app.di

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.AnalyticsTracker2 as ActivityRouter
import app.di.BillingManager as BillingStateHolder
import app.di.InsetsMode as PaddingInsetsMode
import app.di.LinkSpans.appendLink as appendLinksOpenableOn
import app.di.LayoutAnimationEndListener as AnimationEndListener
import app.di.PurchaseTiles as SettingsPresenter
import app.di.SettingsPresenter.PurchaseTileItem
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlin.Pair as ColorPair

/**
 * isPurchased hides the promotion tile and makes onStateUpdated return at once. config is read
 * only while the fields and list are built, and analytics is used later for the discount tile.
 */
class PurchaseProScreen(activity: PurchaseProActivity,
                        val isPurchased: Boolean,
                        config: PaywallConfig,
                        val analytics: ActivityRouter) : AbstractScreenController(
    activity,
    R.layout.purchase_activity_locked
), BillingStateHolder.PurchaseListener {
    /**
     * This layout is faded in by createContent, faded out by detachAsync, and handed to the motion
     * layout at the end of init.
     */
    val rubberBandLayout = rootView.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
    val itemAnimator = SlideUpItemAnimator(recyclerView.context)

    /**
     * Builds review avatars and also supplies the context used by onStateUpdated and by the button
     * and footer listeners.
     */
    val iconFactory = ContactIconFactory(
        isPurchased,
        activity,
        config.remoteConfig,
        config.fontProvider,
        config.analytics,
        config.shortcutStore
    )

    /**
     * The whole list goes into its itemStore in init, and later single items arrive through
     * setItem.
     */
    val adapter = SettingsPresenter(activity, scope)
    /**
     * This is the recycler's bottom padding as read on first layout, before onConfigure adds the
     * rubber-band size. It stays 0 until that layout happens.
     */
    var paddingBottom: Int = 0

    /**
     * The order matters here: register the listener, build the list, set the items, apply the
     * current billing state, then attach the adapter and set up the layout.
     */
    init {
        // The !! throws if the activity has no purchase manager. The matching remove is in
        // detachAsync.
        activity.getPurchaseManager()!!.purchaseListeners.add(this)

        // Tiles are added in a fixed order: optional promotion, optional quotations, bullet
        // points, reviews, optional FAQ, then the learn-more buttons.
        val listItems = buildList<PurchaseTileItem> {
            (if (!isPurchased) {
                // The promotion is added only when not purchased and the font provider has a
                // binding. A null from either branch is skipped by the ?.let below.
                config.fontProvider.binding?.let { SettingsPresenter.PromotionItem(it) }
            } else {
                null
            })?.let { add(it) }

            (if (config.remoteConfig.flags.getBoolean("purchase_screen_show_quotations") == true) {
                // The comparison == true treats a missing (null) flag the same as false.
                SettingsPresenter.QuotationItem(activity, quotations)
            } else {
                null
            })?.let { add(it) }

            // A null flag falls back to 0, the basic look. Any value other than 0, 1 or 2 throws
            // SwitchCaseException carrying that value, so a bad remote value fails construction of
            // the screen.
            addAll(when (config.remoteConfig.flags.getInteger("purchase_screen_bullet_point_look") ?: 0) {
                // Plain text rows with ids 0 to 4 in display order. The upcoming headline sits at
                // id 3, between the current benefits and the upcoming one.
                BULLET_POINTS_BASIC -> listOf(
                    SettingsPresenter.BulletPointItem(
                        0,
                        activity.getString(R.string.purchase_pro_benefit_calendar_and_weather),
                        1
                    ),
                    SettingsPresenter.BulletPointItem(
                        1,
                        activity.getString(R.string.pop_up_pro_benefit_widgets_title),
                        1
                    ),
                    SettingsPresenter.BulletPointItem(
                        2,
                        activity.getString(R.string.purchase_pro_benefit_support_development),
                        1
                    ),
                    SettingsPresenter.HeadlineItem(
                        3,
                        3,
                        activity.getString(R.string.purchase_pro_upcoming_title)
                    ),
                    SettingsPresenter.BulletPointItem(
                        4,
                        activity.getString(R.string.purchase_pro_upcoming_less_distractions),
                        3
                    ),
                )
                // Colors come from a cache of five entries read as colors[activity, index]. The
                // four fixed rows use indices 0 to 3, and the optional guarantee row uses 4.
                BULLET_POINTS_ICONS -> GradientColorCache(5).let { colors ->
                    buildList<PurchaseTileItem> {
                        // These rows pass 0 as the summary, while the guarantee row below passes a
                        // real summary string resource.
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                0,
                                TintedIconDrawable(activity, R.drawable.ic_calendar_24dp, colors[activity, 0]),
                                R.string.purchase_pro_benefit_calendar_and_weather,
                                0
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                1,
                                TintedIconDrawable(activity, R.drawable.ic_widget_24dp, colors[activity, 1]),
                                R.string.pop_up_pro_benefit_widgets_title,
                                0
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                2,
                                TintedIconDrawable(activity, R.drawable.ic_heart, colors[activity, 2]),
                                R.string.purchase_pro_benefit_support_development,
                                0
                            )
                        )
                        // The headline takes an id but no color. So the next row has id 4 but
                        // color index 3.
                        add(
                            SettingsPresenter.HeadlineItem(
                                3,
                                3,
                                activity.getString(R.string.purchase_pro_upcoming_title)
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                4,
                                TintedIconDrawable(activity, R.drawable.ic_lotus, colors[activity, 3]),
                                R.string.purchase_pro_upcoming_less_distractions,
                                0
                            )
                        )

                        // The guarantee row is appended last, with id 5 and color index 4.
                        if (config.remoteConfig.flags.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                            add(
                                SettingsPresenter.LargeBulletPointItem(
                                    activity,
                                    5,
                                    TintedIconDrawable(
                                        activity,
                                        R.drawable.ic_sentiment_satisfied_24dp,
                                        colors[activity, 4]
                                    ),
                                    R.string.purchase_satisfaction_guarantee_title,
                                    R.string.purchase_satisfaction_guarantee_summary,
                                )
                            )
                        }
                    }
                }
                // Four rows, each with a title and a summary. There is no headline, so ids and
                // color indices both run 0 to 3.
                BULLET_POINTS_SHOW_OFF -> GradientColorCache(5).let { colors ->
                    buildList<PurchaseTileItem> {
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                0,
                                TintedIconDrawable(activity, R.drawable.ic_calendar_24dp, colors[activity, 0]),
                                R.string.purchase_pro_benefit_plan_your_day_title,
                                R.string.purchase_pro_benefit_plan_your_day_summary,
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                1,
                                TintedIconDrawable(activity, R.drawable.ic_brush, colors[activity, 1]),
                                R.string.purchase_pro_benefit_customization_title,
                                R.string.purchase_pro_benefit_customization_summary,
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                2,
                                TintedIconDrawable(activity, R.drawable.ic_pop_up, colors[activity, 2]),
                                R.string.purchase_pro_benefit_organized_title,
                                R.string.purchase_pro_benefit_organized_summary,
                            )
                        )
                        add(
                            SettingsPresenter.LargeBulletPointItem(
                                activity,
                                3,
                                TintedIconDrawable(activity, R.drawable.ic_heart, colors[activity, 3]),
                                R.string.purchase_pro_benefit_support_development,
                                R.string.purchase_pro_benefit_support_development_summary,
                            )
                        )

                        // Here the guarantee row gets id 4, because no headline takes an id in
                        // this look.
                        if (config.remoteConfig.flags.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                            add(
                                SettingsPresenter.LargeBulletPointItem(
                                    activity,
                                    4,
                                    TintedIconDrawable(
                                        activity,
                                        R.drawable.ic_sentiment_satisfied_24dp,
                                        colors[activity, 4]
                                    ),
                                    R.string.purchase_satisfaction_guarantee_title,
                                    R.string.purchase_satisfaction_guarantee_summary,
                                )
                            )
                        }
                    }
                }
                else -> throw SwitchCaseException(
                    config.remoteConfig.flags.getInteger("purchase_screen_bullet_point_look") ?: 0
                )
            })

            // A null flag or 0 adds nothing. Any other value adds a header or rating row and the
            // footer, plus review rows for 1 or 2; any other nonzero value adds no review rows.
            addAll(when (config.remoteConfig.flags.getInteger("purchase_screen_reviews_look") ?: 0) {
                0 -> emptyList()
                else -> GradientColorCache(5).let { colors ->
                    buildList<PurchaseTileItem> {
                        // Headline ids are distinct across the list: 3 for upcoming, 4 here, 5 for
                        // the FAQ and 6 for learn-more.
                        val header =
                            SettingsPresenter.HeadlineItem(
                                4,
                                0,
                                activity.getString(R.string.purchase_pro_review_header)
                            )
                        // Five reviews are read from resources. Indices 0 to 4 fit the five-entry
                        // color cache.
                        val items = listOf(
                            ContactIconFactory.Review(
                                activity.getString(R.string.review_author_0),
                                activity.getString(R.string.review_text_0),
                                activity.resources.getInteger(R.integer.review_rating_0)
                            ),
                            ContactIconFactory.Review(
                                activity.getString(R.string.review_author_1),
                                activity.getString(R.string.review_text_1),
                                activity.resources.getInteger(R.integer.review_rating_1)
                            ),
                            ContactIconFactory.Review(
                                activity.getString(R.string.review_author_2),
                                activity.getString(R.string.review_text_2),
                                activity.resources.getInteger(R.integer.review_rating_2)
                            ),
                            ContactIconFactory.Review(
                                activity.getString(R.string.review_author_3),
                                activity.getString(R.string.review_text_3),
                                activity.resources.getInteger(R.integer.review_rating_3)
                            ),
                            ContactIconFactory.Review(
                                activity.getString(R.string.review_author_4),
                                activity.getString(R.string.review_text_4),
                                activity.resources.getInteger(R.integer.review_rating_4)
                            ),
                        )

                        // The rating row shares color index 0 with the first review. Only the
                        // pair's second value is used as the tint.
                        val overallColor = colors[activity, 0]
                        // A rating row is built only when showOverallRating is set and the
                        // five-star count is positive. For example, a count of 0 falls back to the
                        // plain header.
                        val overallRating =
                            if (config.remoteConfig.showOverallRating
                                && config.remoteConfig.fiveStarReviewCount > 0
                            ) {
                                // The count is formatted with the default locale's number format.
                                // For example, 12345 becomes "12,345" in a US English locale.
                                val value = NumberFormat.getNumberInstance()
                                    .format(config.remoteConfig.fiveStarReviewCount)
                                activity.getString(R.string.overall_rating_description)
                                // The !! throws if the drawable cannot be loaded.
                                val stars = ContextCompat.getDrawable(activity, R.drawable.ic_star_round_fill)!!
                                DrawableCompat.setTint(stars, overallColor.second)
                                SettingsPresenter.OverallRatingItem(
                                    countText = value,
                                    color = overallColor.second,
                                    stars = stars
                                )
                            } else {
                                null
                            }
                        // Only one of the two is added: the rating row replaces the headline when
                        // it exists.
                        add(overallRating ?: header)

                        // The counter starts at 1 and rises once per review, so five reviews take
                        // ids 1 to 5 and the footer gets 6. If no review rows are added, the
                        // footer gets 1.
                        var nextId = 1
                        when (config.remoteConfig.flags.getInteger("purchase_screen_reviews_look") ?: 0) {
                            // Each review gets an avatar built from the author name and its index
                            // color, plus filled and outline star drawables tinted with that same
                            // color. The rating itself comes from an integer resource.
                            REVIEWS_LAYOUT_STARS -> items.forEachIndexed { index, review ->
                                val color = colors[activity, index]
                                val icon = iconFactory.createItem(review.author, color)
                                val stars =
                                    ContextCompat.getDrawable(iconFactory.context, R.drawable.ic_star_round_fill)!!
                                DrawableCompat.setTint(stars, color.second)
                                val starsOutline =
                                    ContextCompat.getDrawable(iconFactory.context, R.drawable.ic_star_round_outline)!!
                                DrawableCompat.setTint(starsOutline, color.second)

                                add(
                                    SettingsPresenter.ReviewRatedItem(
                                        id = nextId,
                                        countText = review.author,
                                        quote = review.text,
                                        icon = icon,
                                        needsAligning = false,
                                        rating = review.rating,
                                        ratingEnabled = stars,
                                        ratingDisabled = starsOutline,
                                    )
                                )
                                nextId++
                            }
                            // This layout shows the same avatar and quote but no stars.
                            REVIEWS_LAYOUT_BASIC -> items.forEachIndexed { index, review ->
                                val icon = iconFactory.createItem(review.author, colors[activity, index])
                                add(
                                    SettingsPresenter.ReviewItem(
                                        id = nextId,
                                        countText = review.author,
                                        quote = review.text,
                                        icon = icon,
                                        needsAligning = false
                                    )
                                )
                                nextId++
                            }
                        }

                        // The disclaimer is italicized by a StyleSpan over all of the appended
                        // text. The footer always closes the review section.
                        SettingsPresenter.FooterItem(
                            id = nextId,
                            override = SpannableStringBuilder().append(
                                activity.getString(R.string.purchase_pro_review_disclaimer),
                                StyleSpan(Typeface.ITALIC),
                                0
                            ),
                            textViewAttacher = ContactViewAttacher(iconFactory)
                        ).let { add(it) }
                    }
                }
            })

            // The FAQ rows number their ids 1 to 3 on their own, separately from the buttons
            // below. The second entry passes no buttonText.
            if (config.remoteConfig.flags.getBoolean("purchase_screen_show_faq") == true) {
                addAll(
                    listOf(
                        SettingsPresenter.HeadlineItem(
                            id = 5,
                            spanCount = 0,
                            title = activity.getString(R.string.pro_faq_header)
                        ),
                        SettingsPresenter.FaqItem(
                            id = 1,
                            question = activity.getString(R.string.pro_faq_purchase_failed_question),
                            answer = activity.getString(R.string.pro_faq_purchase_failed_answer),
                            buttonUrl = "https://support.google.com/googleplay/answer/1267137",
                            buttonText = activity.getString(R.string.pro_faq_purchase_failed_action),
                        ),
                        SettingsPresenter.FaqItem(
                            id = 2,
                            question = activity.getString(R.string.pro_faq_pro_expensive_question),
                            answer = activity.getString(R.string.pro_faq_pro_expensive_answer),
                            buttonUrl = "https://help.example/article/104-price-of-pro",
                        ),
                        SettingsPresenter.FaqItem(
                            id = 3,
                            question = activity.getString(R.string.pro_faq_more_questions_question),
                            answer = activity.getString(R.string.pro_faq_more_questions_answer),
                            buttonUrl = "https://help.example",
                            buttonText = activity.getString(R.string.pro_faq_more_questions_action),
                        )
                    )
                )
            }

            // listOfNotNull drops the help button when its branch yields null.
            addAll(
                listOfNotNull(
                    SettingsPresenter.HeadlineItem(
                        id = 6,
                        spanCount = 0,
                        title = activity.getString(R.string.button_learn_more)
                    ),
                    SettingsPresenter.ButtonItem(
                        id = 1,
                        title = activity.getString(R.string.purchase_pro_button_all_features),
                        onClick = AllFeaturesClickListener(iconFactory)
                    ),
                    SettingsPresenter.ButtonItem(
                        id = 2,
                        title = activity.getString(R.string.purchase_pro_button_announcement),
                        onClick = AnnouncementClickListener(iconFactory)
                    ),
                    // The help button is only listed here when the help is not shown in the sheet
                    if (config.remoteConfig.flags.getBoolean("purchase_screen_show_help_in_sheet") == false) {
                        // The flag must be exactly false for this button to appear. A missing
                        // (null) flag fails the == false test, so the button is left out.
                        SettingsPresenter.ButtonItem(
                            id = 3,
                            title = activity.getString(R.string.button_common_questions),
                            onClick = CommonQuestionsClickListener(iconFactory)
                        )
                    } else {
                        null
                    }
                )
            )
        }

        // The full list is set before onStateUpdated runs, so a discount tile from the current
        // state is added on top of it.
        adapter.itemStore.setItems(listItems)
        // Applying the state already held means the discount tile can appear without waiting for a
        // listener callback.
        onStateUpdated(activity.getPurchaseManager()!!.currentState)

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator

        // This runs once, after the recycler has been laid out. That makes the padding and toolbar
        // height real values rather than zeros.
        recyclerView.doOnLayout {
            // The bottom padding is captured here, before onConfigure changes it, so later calls
            // can add to a fixed base.
            recyclerView.paddingBottom.also { this.paddingBottom = it }
            // The toolbar height is added to the top padding, and clipping starts at half of it so
            // items scroll under the toolbar's lower half. For example, a height of 112 gives a
            // clip top of 56 and 112 more top padding. Int.MAX_VALUE leaves the bottom unclipped.
            rootView.findViewById<View>(R.id.toolbar_background).height.let { padding ->
                recyclerView.clipBounds = Rect(0, (padding / 2), recyclerView.width, Int.MAX_VALUE)
                // This adds to the existing top padding and keeps the other sides. It happens only
                // once, because doOnLayout runs once.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    padding + recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom
                )

                // Scrolling back to the top keeps the first item in view after the extra top
                // padding shifts the content.
                recyclerView.scrollToPosition(0)
            }
        }

        // The motion layout applies window insets as padding and is linked to the rubber-band
        // layout.
        rootView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
            .apply { applyInsetsListener(PaddingInsetsMode.PADDING) }
            .setRubberBandLayout(rubberBandLayout)
    }

    /**
     * The bottom padding is recomputed from the captured base each time, so repeated calls do not
     * add up. For example, a rubber-band size of 48 with a base of 24 gives 72.
     */
    override fun onConfigure(rubberBandSize: Int) {
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            rubberBandSize + paddingBottom
        )
    }

    /**
     * There is no result to wait for, so this returns at once.
     */
    override suspend fun awaitResult() = Unit

    /**
     * This returns without change if Pro is already owned, if the state carries no user data, if
     * no country code is found, or if that country has no discount.
     */
    override fun onStateUpdated(state: BillingState) {
        if (isPurchased) return
        val purchaseData = (state as? BillingState.StateWithUserData)?.purchaseData ?: return
        // The country code is taken from the first price if it has one; otherwise the code checks
        // the other two prices.
        val countryCode = purchaseData.first?.price?.countryCode ?: run {
            val secondPrice = purchaseData.second?.price
            if (secondPrice != null) secondPrice.countryCode else purchaseData.third?.price?.countryCode
        } ?: return

        // The country code is looked up in the RegionalPricing discount map.
        val discount = RegionalPricing.discounts[countryCode] ?: return

        // The text is the formatted discount sentence, a newline, and then a link.
        val text = SpannableStringBuilder().apply {
            append(
                iconFactory.context.getString(
                    R.string.purchase_pro_fair_prices_text,
                    NumberFormat.getPercentInstance().apply {
                        // A percent format multiplies by 100 and rounds down. For example, an
                        // amount of 0.456 shows as "45%".
                        roundingMode = RoundingMode.FLOOR
                    }.format(discount.amount)
                )
            )
            appendLine()
            appendLinksOpenableOn(
                iconFactory.context,
                this,
                "https://help.example/article/139-price-localization"
            )
        }

        // Turns each letter of the country code into its regional indicator symbol, forming a flag emoji
        val flag = buildString {
            // Uppercasing with Locale.ENGLISH keeps the letters plain A to Z, whatever the device
            // locale. The code used here is the discount's own country code.
            val code = discount.countryCode.uppercase(Locale.ENGLISH)
            for (i in code.indices) {
                // For example, 'A' (65) plus 127397 gives 127462, the first regional indicator
                // symbol. Two such symbols in a row form a flag.
                appendCodePoint(code[i].code + 127397)
            }
        }

        // The tile always uses id Int.MAX_VALUE. The flag text is drawn as its icon, the discount
        // sentence is its subtitle, and it has no summary resource.
        SettingsPresenter.LargeBulletPointItem(
            context = iconFactory.context,
            id = Int.MAX_VALUE,
            icon = CountDrawable(
                text = flag,
                barColorPair = ColorPair(Color.BLACK, 0),
                fontProvider = null,
            ),
            title = R.string.purchase_pro_fair_prices_title,
            summary = 0,
            subtitle = text
        ).let { item ->
            analytics.track("fair_prices_item_shown")
            // The analytics event above is sent every time a tile is built, which includes
            // repeated state updates.
            adapter.itemStore.setItem(item)
        }
    }

    /**
     * Both views start fully transparent. The rubber-band layout animates in first, then after 400
     * ms the list plays its layout animation.
     */
    override suspend fun createContent() {
        rubberBandLayout.alpha = 0f
        recyclerView.alpha = 0f

        ViewAnimations.animateIn(rubberBandLayout)

        delay(400)

        // The coroutine stays suspended until AnimationEndListener, which holds the continuation,
        // resumes it when the layout animation ends.
        suspendCoroutine<Unit> { continuation ->
            recyclerView.apply {
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_down_long_item_delay
                )
                layoutAnimationListener = AnimationEndListener(this, continuation)

                // Scheduling alone only marks the animation. The invalidate requests the pass that
                // starts it.
                scheduleLayoutAnimation()
                invalidate()
            }
        }
    }

    /**
     * Unregistering first means no billing updates reach the screen during the exit animation. The
     * base detach runs only after that animation has finished.
     */
    override suspend fun detachAsync() {
        activity.getPurchaseManager()!!.purchaseListeners.remove(this)

        ViewAnimations.animateOut(rubberBandLayout).awaitEnd()

        super.detachAsync()
    }

    /**
     * The look constants match the integer values of the remote-config flags read in init.
     */
    private companion object {
        const val BULLET_POINTS_BASIC = 0
        const val BULLET_POINTS_ICONS = 1
        const val BULLET_POINTS_SHOW_OFF = 2

        /**
         * Review look 0 is handled inline as "no reviews", so only these two layouts need names.
         */
        const val REVIEWS_LAYOUT_STARS = 1
        const val REVIEWS_LAYOUT_BASIC = 2

        /**
         * This is a shared, fixed list of string and drawable resource ids for the quotation tile.
         * It is passed unchanged to QuotationItem.
         */
        val quotations = listOf(
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_joe_fedewa,
                title = R.string.quote_author_job_joe_fedewa,
                subtitle = R.string.quote_text_joe_fedewa,
                image = R.drawable.quote_author_joe_fedewa
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_joe_maring,
                title = R.string.quote_author_job_joe_maring,
                subtitle = R.string.quote_text_joe_maring,
                image = R.drawable.quote_author_joe_maring
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_jr_raphael,
                title = R.string.quote_author_job_jr_raphael,
                subtitle = R.string.quote_text_jr_raphael,
                image = R.drawable.quote_author_jr_raphael
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_lewis_hilsenteger,
                title = R.string.quote_author_job_lewis_hilsenteger,
                subtitle = R.string.quote_text_lewis_hilsenteger,
                image = R.drawable.quote_author_lewis_hilsenteger
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_marton_barcza,
                title = R.string.quote_author_job_marton_barcza,
                subtitle = R.string.quote_text_marton_barcza,
                image = R.drawable.quote_author_marton_barcza
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_ryne_hager,
                title = R.string.quote_author_job_ryne_hager,
                subtitle = R.string.quote_text_ryne_hager,
                image = R.drawable.quote_author_ryne_hager
            ),
            SettingsPresenter.SingleQuotation(
                name = R.string.quote_author_name_michael_fisher,
                title = R.string.quote_author_job_michael_fisher,
                subtitle = R.string.quote_text_michael_fisher,
                image = R.drawable.quote_author_michael_fisher
            )
        )
    }
}
