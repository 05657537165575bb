/*
 * Measurement task that, when run, reports a fixed data-loss message with code 5 to the client's
 * app instance.
 */
package app.di;

public final class DataLossLogTask extends MeasurementTask {
    public final MeasurementClient reporter;
    public final String message = "Error with data collection. Data lost.";
    public final Object lostData;

    public DataLossLogTask(MeasurementClient measurementClient, Object obj) {
        super(measurementClient, false);
        this.reporter = measurementClient;
        this.lostData = obj;
    }

    @Override
    public final void execute() {
        AppInstance appInstance = this.reporter.appInstance;
        // Fails fast if the client's app instance is null.
        ClearUserPropertyHelper.checkNotNull(appInstance);
        // The lost object goes in the first wrapped slot, and the other two slots wrap null.
        appInstance.logHealthData(5, this.message, new WrappedObject<>(this.lostData), new WrappedObject<>(null), new WrappedObject<>(null));
    }
}
