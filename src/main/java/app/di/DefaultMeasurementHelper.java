/*
 * Both constructors, including the one taking an int, pass the same value from a measurement
 * library call to the MeasurementHelperBase constructor.
 */
package app.di;

public final class DefaultMeasurementHelper extends MeasurementHelperBase implements MeasurementCallbacks {
    public DefaultMeasurementHelper() {
        super(com.google.android.gms.internal.measurement.HhpCz92MaOFrPorZCV3.rxMwVqc7pCLTSSolWCDg());
    }

    public DefaultMeasurementHelper(int i) {
        super(com.google.android.gms.internal.measurement.HhpCz92MaOFrPorZCV3.rxMwVqc7pCLTSSolWCDg());
    }
}
