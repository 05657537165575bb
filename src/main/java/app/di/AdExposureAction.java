/*
 * An action that, when run, asks the host's app instance to begin exposure of the given ad unit,
 * stamped with the timestamp inherited from AdAction.
 */
package app.di;

public final class AdExposureAction extends AdAction {
    public final AdHost host;
    public final String adUnitId;

    public AdExposureAction(AdHost host, String adUnitId) {
        super(host, true);
        this.host = host;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        final AppInstance appInstance = this.host.appInstance;
        Checks2.checkNotNull(appInstance);
        appInstance.beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
