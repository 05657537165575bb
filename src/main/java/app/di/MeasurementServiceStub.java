/*
 * Builder with no state of its own. It only passes the value from a static factory in the
 * measurement library to the base constructor.
 */
package app.di;

public final class MeasurementServiceStub extends MessageBuilderBase implements MessageBuilderContract {
    public MeasurementServiceStub() {
        super(com.google.android.gms.internal.measurement.qlwJJYUKT524Ox3Tub.Q2i5bfpql26UTjWLtxISE4mWI3d());
    }
}
