/*
 * Holds five collaborators (a dialog host, an auth provider, a color palette, an items model and
 * onboarding state) as public final fields, each set once by the constructor and never changed.
 */
package app.di;

public final class DialogParts {
    public final dralalio.launcher.dialog.DialogHost activity;
    public final AuthProvider analytics;
    public final ColorPalette2 dialog;
    public final ItemsModel navigator;
    public final OnboardingState viewModel;

    /**
     * Each parameter goes to the field at the same position, whatever the field is named.
     */
    public DialogParts(dralalio.launcher.dialog.DialogHost dialogHost, AuthProvider fabTintBinder, ColorPalette2 colorPalette2, ItemsModel appsController, OnboardingState onboardingState) {
        this.activity = dialogHost;
        this.analytics = fabTintBinder;
        this.dialog = colorPalette2;
        this.navigator = appsController;
        this.viewModel = onboardingState;
    }
}
