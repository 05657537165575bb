/*
 * Binder stub for the ISettingsCallbacks descriptor that handles only transaction code 1, reading
 * a SettingsResult and passing its status, a fresh ResultSink and the ConfigHolder's config to
 * ResultDispatcher.
 */
package app.di;

import android.os.Parcel;

public abstract class SettingsCallbackStub extends BinderStub {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override // app.di.BinderStub
    public final boolean handleTransaction(int code, Parcel parcel) {
        if (code != 1) {
            return false;
        }
        SettingsResult settingsResult = (SettingsResult) ParcelUtil.readParcelable(parcel, SettingsResult.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        // Subclasses must also be ConfigHolder, or this cast throws ClassCastException.
        ConfigHolder configHolder = (ConfigHolder) this;
        ResultDispatcher.dispatch(settingsResult.status, new ResultSink(), configHolder.config);
        return true;
    }
}
