/*
 * Writes a Bundle into a parcel from the proxy base and sends it as call code 3 to the remote
 * asset pack extraction callback named in the constructor.
 */
package app.di;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionCallbackProxy extends ProxyBase {
    public AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    /**
     * The bundle must not be null, since writeToParcel is called on it directly.
     */
    public final void notifyBundle(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelCodec.CALLBACK_CODE;
        // Marks a non-null parcelable before the bundle data
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        transact(obtainParcel, 3);
    }
}
