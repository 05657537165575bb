/*
 * A measurement listener that passes a statically obtained value to the MeasurementBase
 * constructor.
 */
package app.di;

public final class MeasurementAction extends app.di.MeasurementBase implements app.di.MeasurementListener {

    public MeasurementAction() {
        super(com.google.android.gms.internal.measurement.XONljZaAxb1r7fFGmF7riJwb5.Q2i5bfpql26UTjWLtxISE4mWI3d());
    }
}
