package app.di

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import dralalio.launcher.R

/**
 * Makes the prompt cards of the home list (J32; HomeScreen's TutorialCardFactory): a channel's
 * provider hands it the card builder it was given and says the card's text, button, icon and what
 * a tap on the button does. A card carries the channel bus, so a tap asks the bus again whether
 * its channel is still to be shown.
 */
class ClockTicker(
    @JvmField val itemFactory: IconTileFactory,
    @JvmField val eventBus: EventBus,
) {

    /**
     * The card for [builder]'s channel: the text is [text] or else [textRes]; the button says
     * [button] or else [buttonRes] (OK when neither is given); [iconRes] is the icon, none when 0.
     */
    fun create(
        builder: DialogConfig.Builder,
        textRes: Int = 0,
        text: CharSequence? = null,
        buttonRes: Int = 0,
        button: CharSequence? = null,
        iconRes: Int = 0,
        viewType: Int = 0,
        onButtonClick: (DialogConfig, View) -> Unit,
    ): DialogConfig {
        val context = builder.context
        val cardText = text ?: context.getText(textRes)
        val buttonText = button ?: context.getText(if (buttonRes != 0) buttonRes else R.string.button_okay)
        val icon = if (iconRes != 0) AppCompatResources.getDrawable(context, iconRes) else null
        return DialogConfig(builder, cardText, buttonText, icon, viewType, onButtonClick, itemFactory, eventBus)
    }

    companion object {
        /**
         * [create] for Java callers, who pass every argument and mark with [defaults] the ones to
         * leave at their default (bit 1 textRes, 2 text, 3 buttonRes, 4 button, 5 iconRes, 6
         * viewType). Every caller also sets bit 7 while passing its tap action; the action is kept.
         */
        @JvmStatic
        fun create(
            ticker: ClockTicker,
            builder: DialogConfig.Builder,
            textRes: Int,
            text: CharSequence?,
            buttonRes: Int,
            button: CharSequence?,
            iconRes: Int,
            viewType: Int,
            onButtonClick: Function2<DialogConfig, View, Unit>,
            defaults: Int,
        ): DialogConfig = ticker.create(
            builder,
            if (defaults and 2 != 0) 0 else textRes,
            if (defaults and 4 != 0) null else text,
            if (defaults and 8 != 0) 0 else buttonRes,
            if (defaults and 16 != 0) null else button,
            if (defaults and 32 != 0) 0 else iconRes,
            if (defaults and 64 != 0) 0 else viewType,
        ) { card, view -> onButtonClick.invoke(card, view) }
    }
}
