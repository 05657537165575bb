package app.di;

/**
 * The purchase screen's services for its unlocked view, as MenuFactory resolves them:
 * PurchaseProActivity hands them to UnlockedPurchaseView (the action runner, the purchase table
 * Clock3 and the haptic settings).
 */
public final class TrialViewModel {
    public final ActionRunner actionRunner;
    public final Clock3 stateValue;
    public final HapticSettings hapticSettings;

    public TrialViewModel(ActionRunner actionRunner, Clock3 stateValue, HapticSettings hapticSettings) {
        this.actionRunner = actionRunner;
        this.stateValue = stateValue;
        this.hapticSettings = hapticSettings;
    }
}
