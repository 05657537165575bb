package dralalio.launcher.onboarding;

/**
 * The first start's onboarding under the name the secret-command host (ItemHolderHost, J36) casts its onboarding
 * lookup to (app.di.OnboardingController is another class, the first start's set-up run): DialogSetup, which Koin
 * binds. "onboarding" shows the first start's dialog on the home screen again.
 */
public interface OnboardingController {
   Object setDirty(boolean fontsEnabled);

   default void show(boolean fontsEnabled) {
      setDirty(fontsEnabled);
   }
}
