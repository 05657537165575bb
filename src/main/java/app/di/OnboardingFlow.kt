package app.di

import dralalio.launcher.ui.HomeActivity

class OnboardingFlow(
    private val activity: HomeActivity,
    private val state: OnboardingState,
) {

    suspend fun run() {
        // Suspends for as long as the event flow stays active; each onboarding event is handled in
        // emit, one at a time.
        activity.resultHandler.events().collect(
            OnboardingEventHandler(activity, state)
        )
    }
}
