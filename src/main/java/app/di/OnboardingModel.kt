package app.di

import app.Dispatcher2

/**
 * The alphabet onboarding's dialog model (AlphabetOnboardingDialog's `OnboardingModel`): the home's left-alphabet
 * card opens it (Dispatcher2, LEFT_ALPHABET_ONBOARDING's OK) and it shows the overlay whose two scrollbar handles
 * pulse at the screen's edges, with the card's dialog payload. Declared nowhere in the first commit.
 */
class OnboardingModel(private val onboardingManager: Dispatcher2) : AbstractCollector() {
    override suspend fun collect(context: DialogHostContext) =
        AlphabetOnboardingDialog(context, this, onboardingManager.koinScope)
}
