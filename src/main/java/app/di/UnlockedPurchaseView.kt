/*
 * Shows the screen for an already unlocked purchase: a card springs into place, a radial gradient
 * grows behind it, and the membership date, thank-you text and buttons fade in one after another.
 * The constructor finds the views, builds two springs on the card's vertical translation and
 * starts a coroutine that turns the earliest purchase time into memberSince. createContent plays
 * the entrance and reads memberSince only when it reaches the date step, so the date shows only if
 * loading has finished by then. _cardRaised tracks whether the settle spring is running: onStart
 * and detachAsync cancel it, and onStop restarts it. detachAsync plays the sequence in reverse
 * before handing off to the superclass.
 */
package app.di

import android.animation.ValueAnimator
import android.database.SQLException
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation as SpringHandleAnimator
import androidx.dynamicanimation.animation.SpringForce
import app.di.ThemeUtils.resolveColor
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockedPurchaseView(activity: PurchaseProActivity, val presenter: ActionRunner, val purchaseRepository: Clock3, val listener: HapticSettings) : AbstractScreenController(activity, R.layout.purchase_activity_unlocked), DialogPresenter.Listener {
    companion object {
        /**
         * Returns the smallest purchaseTime among the loaded purchases, or null when the list is
         * empty or loading throws SQLException, which is logged first; any other exception
         * propagates.
         */
        suspend fun loadOldestPurchaseTime(purchaseView: UnlockedPurchaseView): Long? {
            return try {
                purchaseView.purchaseRepository.loadPurchases().minByOrNull { p -> p.purchaseTime }?.purchaseTime
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
                null
            }
        }
    }

    val cardView: View = rootView.findViewById(R.id.card_view)
    val backgroundPrimaryView: View = rootView.findViewById(R.id.background_primary_view)
    val backgroundSecondaryView: View = rootView.findViewById(R.id.background_secondary_view)
    val cardCover: View = rootView.findViewById(R.id.card_cover)
    val manageButton: TextView = rootView.findViewById(R.id.manage_purchase_button)
    val guidelineBottom: View = rootView.findViewById(R.id.guideline_bottom)
    val discoverFeaturesButton: TextView = rootView.findViewById(R.id.discover_features_button)
    val memberSincePrefixView: TextView = rootView.findViewById(R.id.member_since_prefix_text_view)
    val memberSinceDateView: TextView = rootView.findViewById(R.id.member_since_date_text_view)
    val thankYouView: TextView = rootView.findViewById(R.id.thank_you_text_view)
    val cardBackgroundGradientView = rootView.findViewById<View>(R.id.card_background_gradient_view)
    val sensorTracker: TiltParallaxController
    val raiseAnimator: SpringHandleAnimator
    val settleAnimator: SpringHandleAnimator

    var memberSince: String? = null
    /**
     * Set by raiseCard so the settle spring is not started twice; onStart and detachAsync read it
     * to decide whether there is a spring to cancel.
     */
    var _cardRaised: Boolean = false

    init {
        sensorTracker = TiltParallaxController(activity, cardView, listener)
        // A stiff, damped spring (stiffness 50, damping 0.85) that createContent uses to bring the
        // card from its offset start down to translation 0.
        raiseAnimator = SpringHandleAnimator(cardView, DynamicAnimation.TRANSLATION_Y, 0f).apply { spring = SpringForce(0f).setStiffness(50f).setDampingRatio(0.85f) }
        // A very soft spring with zero damping: once started away from 0, it keeps swinging around
        // 0 without decaying until it is cancelled.
        settleAnimator = SpringHandleAnimator(cardView, DynamicAnimation.TRANSLATION_Y, 0f).apply { spring = SpringForce(0f).setStiffness(2f).setDampingRatio(0f) }
        // The cover starts invisible, and createContent fades it in before the card appears.
        this.cardCover.alpha = 0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        guidelineBottom.applyInsetsListener(BottomInsetsListener(this))
        // The manage button stays hidden until the last step of createContent.
        manageButton.alpha = 0f

        manageButton.setOnClickListener(ManageClickListener(this))
        discoverFeaturesButton.setOnClickListener(ProPurchaseClickListener(activity))

        // Runs alongside the entrance; memberSince uses the device's date format and stays null
        // when no purchase time is found.
        scope.launch { loadOldestPurchaseTime(this@UnlockedPurchaseView)?.let { oldest ->
            memberSince = DateFormat.getDateFormat(host).format(Date(oldest))
        } }
    }

    override fun onPaddingsChanged(dimensions: ColorPalette2) {
        TODO()
    }

    /**
     * Stops tilt tracking and, if the card is swinging, cancels the spring and clears the flag so
     * that a later raiseCard can start it again.
     */
    override fun onStart() {
        sensorTracker.disable()
        if (_cardRaised) {
            _cardRaised = false
            settleAnimator.cancel()
        }
    }

    fun raiseCard() {
        if (_cardRaised) return
        _cardRaised = true
        // For example, at density 2.0 the card starts 40 px below rest, and the undamped spring
        // then swings it between about +40 and -40 px.
        val maxSettle = 20f * host.resources.displayMetrics.density
        settleAnimator.setStartValue(maxSettle)
        settleAnimator.animateToFinalPosition(0f)
    }

    override fun onLayoutUpdated() {
        // Nothing to do
    }

    /**
     * raiseCard returns at once if the spring is already running, so repeated stops do not restart
     * it.
     */
    override fun onStop() {
        sensorTracker.enable()
        raiseCard()
    }

    override fun onSideInsetChanged() {}
    override fun onTopPaddingChanged() {}

    override suspend fun runOnCreate() {
        sensorTracker.enable()
        // The camera distance scales with the card width so 3D rotations look the same at any card
        // size; the width must already be laid out here, or it is 0.
        cardView.cameraDistance = 8f * cardView.width
        super.runOnCreate()
    }

    override suspend fun createContent() {
        ViewAnimations.reveal(backgroundSecondaryView).await()
        backgroundPrimaryView.alpha = 0f

        // Fade in card
        ViewAnimations.fadeIn(cardCover).await()
        // Moves the card onto the cover's position so raiseAnimator can spring it back to 0, its
        // laid-out place; for example, cover y 900 and card y 300 give a translation of 600.
        cardView.translationY = cardCover.y - cardView.y
        // Raises the cover, texts and buttons by the card's elevation so they are not drawn
        // beneath the card.
        cardCover.translationZ = cardView.elevation
        memberSincePrefixView.translationZ = cardView.elevation
        memberSinceDateView.translationZ = cardView.elevation
        thankYouView.translationZ = cardView.elevation
        manageButton.translationZ = cardView.elevation
        discoverFeaturesButton.translationZ = cardView.elevation
        cardView.visibility = View.VISIBLE

        listener.vibrate()

        // Spring the card into its resting position
        raiseAnimator.animateToFinalPosition(0f)
        // Suspends until the spring stops, so the swinging starts only once the card is at rest.
        raiseAnimator.awaitSettle()
        raiseCard()

        // Reveal gradient
        val startRadius = (cardView.height / 2).toFloat()
        // The radius grows from half the card height to half the view's diagonal; for example, a
        // 1080×1920 view gives an end radius of about 1101.
        val endRadius = Math.hypot(cardBackgroundGradientView.height.toDouble(), cardBackgroundGradientView.width.toDouble()).toFloat() / 2
        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientDrawable.colors = intArrayOf(Color.TRANSPARENT, resolveColor(cardBackgroundGradientView.context, R.attr.backgroundColorSecondary))
        cardBackgroundGradientView.background = gradientDrawable

        ValueAnimator.ofFloat(startRadius, endRadius)
                .apply {
                    duration = 1000
                    interpolator = ViewAnimations.interpolator
                    addListener(VisibilitySwapListener(this@UnlockedPurchaseView))
                    addUpdateListener(GradientUpdateListener(gradientDrawable, this))
                }
                .start()
        // The gradient animation is not awaited, so the pulse starts 600 ms into its 1000 ms run.
        delay(600)
        ViewAnimations.pulse(cardBackgroundGradientView, 1000)

        // Reveal date
        memberSince?.let { dateStr ->
            memberSinceDateView.text = dateStr
            delay(600)
            ViewAnimations.fadeIn(memberSincePrefixView)

            delay(600)
            ViewAnimations.fadeIn(memberSinceDateView)
        } ?: run {
            // With no date, both date views are removed from the layout so they leave no gap.
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        }

        // Reveal buttons
        delay(1200)
        ViewAnimations.fadeIn(thankYouView)

        delay(1200)
        ViewAnimations.fadeIn(discoverFeaturesButton)

        delay(300)
        ViewAnimations.fadeIn(manageButton)
    }

    override suspend fun detachAsync() {
        // The swinging is cancelled first so that the spring does not fight the exit translation
        // below.
        if (_cardRaised) {
            _cardRaised = false
            settleAnimator.cancel()
        }

        ViewAnimations.fadeOut(backgroundSecondaryView)
        ViewAnimations.reveal(backgroundPrimaryView)
        // cardView.y already includes translationY, so adding it back gives a target relative to
        // the card's laid-out top; the card therefore lands on the cover whatever offset the swing
        // left.
        cardView.animate().translationY(cardCover.y - cardView.y + cardView.translationY).setInterpolator(ViewAnimations.interpolator).await()

        cardView.visibility = View.GONE

        // The date views were faded in only when memberSince was set, so they are faded out only
        // in that case.
        if (memberSince != null) {
            ViewAnimations.fadeOut(memberSincePrefixView)
            delay(100)
            ViewAnimations.fadeOut(memberSinceDateView)
            delay(100)
        }

        ViewAnimations.fadeOut(thankYouView)

        delay(100)
        ViewAnimations.fadeOut(discoverFeaturesButton)

        delay(100)
        ViewAnimations.fadeOut(manageButton)

        // This fade is awaited so that the superclass detach runs only after the cover has
        // disappeared.
        ViewAnimations.fadeOut(cardCover).await()

        super.detachAsync()
    }
}
