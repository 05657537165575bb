/*
 * Client for the Play services client telemetry service, built on ScopedServiceClient. It supplies
 * the service descriptor, start action, minimum APK version and feature list, reports that it uses
 * telemetry, and turns binders into a TelemetryServiceProxy. The options object given at
 * construction is kept and read each time connection extras are built.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends ScopedServiceClient {
    public final TelemetryOptions settings;


    public TelemetryServiceClient(
            Context context, Looper looper, ClientCallbacks callbacks, TelemetryOptions clientSettings, ConnectionFailureListener connectionFailedListener, ClientOptions factory) {
        // The base constructor receives 270 along with the callbacks, the failure listener and the
        // client options.
        super(context, looper, 270, callbacks, connectionFailedListener, factory);
        settings = clientSettings;
    }
    @Override public final int getMinApkVersion() { return 203400000; }
    @Override
    public final String getServiceDescriptor() { return "com.google.android.gms.common.internal.service.IClientTelemetryService"; }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final Bundle buildExtraArgs() {
        TelemetryOptions clientSettings = this.settings;
        Bundle extraArgs = new Bundle();
        String apiName = clientSettings.apiName;
        // The "api" key is added only when an API name is set; otherwise the returned bundle is
        // empty.
        if (apiName != null) {
            extraArgs.putString("api", apiName);
        }
        return extraArgs;
    }


    @Override public final boolean usesTelemetry() { return true; }
    @Override
    public final ApiFeature[] getApiFeatures() {
        return FeatureList.features;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local interface registered under the same descriptor is reused when it is already a
        // TelemetryServiceProxy; otherwise the binder is wrapped in a new proxy, and a null binder
        // gives null.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(iBinder);
    }
}
