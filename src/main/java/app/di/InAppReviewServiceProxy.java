/*
 * Client side of the Play in-app review Binder interface. requestReviewFlow writes the package
 * name, the extras bundle and the callback binder into a parcel, then hands it to transact with
 * code 2.
 */
package app.di;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppReviewServiceProxy extends BinderProxyBase implements InAppReviewService {
   public InAppReviewServiceProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }

   @Override
   public final void requestReviewFlow(String packageName, Bundle extras, ReviewCallback callback) {
      Parcel data = this.obtain();
      data.writeString(packageName);
      int flags = ParcelHelper.flags;
      // the bundle is always written as present
      data.writeInt(1);
      // extras must not be null, because it is written unconditionally after the presence marker.
      extras.writeToParcel(data, 0);
      data.writeStrongBinder(callback);
      this.transact(data, 2);
   }
}
