package app.di;

/**
 * The launcher's onboarding state as its prompts see it (Dispatcher2): a prompt marks its card done
 * by setting the card's bit in the onboarding flags.
 */
public interface OnboardingManager {
    void setFlag(boolean enabled, long id);
}
