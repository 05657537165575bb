package app.di;

/**
 * What CoreServicesFactory looks up and hands to AppContainer (its ads slot; ItemOptionsDialog's
 * settingsRepository, the options' menu state). Declared nowhere in the first commit and bound by no
 * module file (BootstrapModule binds it): the entry builder (tAaenUifFYretAk.launchAction) takes the
 * Pro offers, the callbacks and the logger of a feed action from it.
 */
public final class SyncSessionTracker {
    public final ActionRunner actionRunner;
    public final ActionCallbacks.Registry callbacks = new ActionCallbacks.Registry();
    public final ActionLogger actionLogger = new ActionLogger();

    public SyncSessionTracker(ActionRunner actionRunner) {
        this.actionRunner = actionRunner;
    }
}
