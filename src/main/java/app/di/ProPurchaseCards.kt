package app.di

import android.view.View

/*
 * The interfaces that ProPurchasePresenter2 declares besides the ActionRunner, and the names it gives
 * the home list's prompt cards (J32: the channel bus EventBus, its ChannelType, the card DialogConfig
 * and the card maker ClockTicker).
 */

/** The Pro upgrade's start (ProPurchasePresenter2.onCreate): its cards, the foreground activity, the trial length and the special offer. */
interface PurchaseListener {
    fun onCreate()
}

/**
 * The Pro cards of the home list (the failed purchase verification, the verified purchases and the
 * home promotion): a card channel's provider, whose [shouldShowPromo] answers the bus, [createCard]
 * makes the card and [showProPromotion] asks the bus again whether the promotion is due.
 */
interface CardProvider : LauncherModelCallbacks {
    fun shouldShowPromo(type: ChannelType): Boolean

    fun createCard(type: ChannelType, params: DialogConfig.Builder): DialogConfig

    fun showProPromotion()

    override fun isEnabled(type: ChannelType): Boolean = shouldShowPromo(type)

    override fun createPrompt(type: ChannelType, builder: DialogConfig.Builder): DialogConfig = createCard(type, builder)
}

/** Puts a card channel on the bus with its provider (the bus asks the provider whether the card is due). */
fun EventBus.showCard(type: ChannelType, cards: LauncherModelCallbacks) = subscribe(type, cards)

/** The card maker that a card builder carries. */
val DialogConfig.Builder.factory: ClockTicker
    get() = clockTicker

/** A card with [textRes] or [text], the button [buttonText] (OK when 0), the icon [icon] (none when 0) and a tap action. */
fun ClockTicker.create(
    params: DialogConfig.Builder,
    textRes: Int = 0,
    text: CharSequence? = null,
    buttonText: Int = 0,
    icon: Int = 0,
    onClick: (DialogConfig, View) -> Unit,
): DialogConfig = create(params, textRes, text, buttonText, null, icon, 0, onClick)

/** The remote flags' changes ask the Pro cards again (the promotion card reads show_pro_promotion_in_home). */
fun RemoteConfig.addListener(cards: CardProvider) = addListener(Refreshable { cards.showProPromotion() })
