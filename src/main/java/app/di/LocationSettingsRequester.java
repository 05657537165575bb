/*
 * Wraps a location settings request as a client call that, when run, forwards it to the location
 * service with a callback holder bound to the result sink.
 */
package app.di;

public final class LocationSettingsRequester implements ClientCall {
    public final SettingsRequest locationSettingsRequest;

    public LocationSettingsRequester(SettingsRequest locationSettingsRequest) {
        this.locationSettingsRequest = locationSettingsRequest;
    }

    @Override    // app.di.ClientCall
    public final void onLocationSettings(com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.HhpCz92MaOFrPorZCV3 remoteClient, ResultSink sink) {
        ServiceClient client = (LocationClient) remoteClient;
        SettingsRequest request = this.locationSettingsRequest;
        boolean hasRequest = request != null;
        // A null request fails here, before any service call.
        Checks2.checkArgument("locationSettingsRequest can't be null", hasRequest);
        ((ClientApi) client.getService()).checkLocationSettings(request, new ConfigHolder(sink));
    }
}
