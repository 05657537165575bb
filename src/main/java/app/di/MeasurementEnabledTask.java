/*
 * A task that applies its stored measurement-enabled flag to the owner's app instance when run, or
 * clears the setting when the flag is null.
 */
package app.di;

public final class MeasurementEnabledTask extends BaseTask {
    public final TaskOwner owner;
    public final Boolean measurementEnabled;

    public MeasurementEnabledTask(TaskOwner owner, Boolean measurementEnabled) {
        super(owner, true);
        this.owner = owner;
        this.measurementEnabled = measurementEnabled;
    }

    @Override
    public final void execute() {
        // A null flag takes the clear path instead; both paths pass the app instance through
        // Checks2.check first and hand on the inherited mainThread value.
        if (this.measurementEnabled != null) {
            AppInstance appInstance = this.owner.appInstance;
            Checks2.check(appInstance);
            appInstance.setMeasurementEnabled(this.measurementEnabled, this.mainThread);
        } else {
            AppInstance appInstance2 = this.owner.appInstance;
            Checks2.check(appInstance2);
            appInstance2.clearMeasurementEnabled(this.mainThread);
        }
    }
}
