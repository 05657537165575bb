package app

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog behind the settings card ("Great"): where the settings open from. Dispatcher2 shows it
 * from the card's click and then marks the card done (bit 512).
 */
class FlagCallbacks(private val onboardingManager: Dispatcher2) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setIcon(R.drawable.settings_gear)
        builder.setTitle(R.string.pref_title)
        builder.setMessage(R.string.settings_onboarding_message)
        builder.setPositiveButton(R.string.button_great)
    }
}
