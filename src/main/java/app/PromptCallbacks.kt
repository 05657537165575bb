package app

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog behind the left alphabet card ("OK"): the alphabet at the screen's left edge and how it
 * is used. Dispatcher2 shows it from the card's click and then marks the card done (bit 32).
 */
class PromptCallbacks(private val onboardingManager: Dispatcher2) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setIcon(R.drawable.ic_arrow_back_24dp)
        builder.setTitle(R.string.left_alphabet_onboarding_title)
        builder.setMessage(R.string.left_alphabet_onboarding_message)
        builder.setPositiveButton(R.string.button_okay)
    }
}
