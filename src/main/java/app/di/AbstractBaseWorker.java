/*
 * Abstract worker base that passes null to WidgetServiceStub and exposes ZERO.
 */
package app.di;

public abstract class AbstractBaseWorker extends WidgetServiceStub implements ServiceContract {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    protected AbstractBaseWorker() {
        super(null);
    }
}
