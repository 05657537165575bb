/*
 * A measurement listener whose two constructors both hand the same statically obtained value to
 * the MeasurementBase constructor.
 */
package app.di;

public final class DefaultMeasurementAction extends app.di.MeasurementBase implements app.di.MeasurementListener {

    public DefaultMeasurementAction() {
        super(com.google.android.gms.internal.measurement.rhT83hD1EotUGDohJSeDhMGSbxIVI.rxMwVqc7pCLTSSolWCDg());
    }

    // The argument is ignored.
    public DefaultMeasurementAction(int i) {
        super(com.google.android.gms.internal.measurement.rhT83hD1EotUGDohJSeDhMGSbxIVI.rxMwVqc7pCLTSSolWCDg());
    }
}
