/*
 * Immutable record of a package name, three flags and a Context, which writes itself to a Parcel
 * as numbered fields inside a header. The Context is written as a binder wrapper, and the
 * constructor turns such a binder back into a Context.
 */
package app.di;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePackageInfo extends ParcelableBase {
   public final String packageName;
   public final boolean active;
   public final boolean trusted;
   public final Context context;
   public final boolean forced;
   public static final Parcelable.Creator<ParcelablePackageInfo> CREATOR = new ParcelablePackageInfoCreator();

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Field ids 1 to 5 must match what ParcelablePackageInfoCreator reads, and endHeader closes
      // the block opened here.
      int header = ParcelWriter.beginHeader(dest, 20293);
      ParcelWriter.writeString(dest, 1, this.packageName);
      ParcelWriter.writeBoolean(dest, 2, this.active);
      ParcelWriter.writeBoolean(dest, 3, this.trusted);
      ParcelWriter.writeBinderWrapper(dest, 4, new ValueWrapper<>(this.context));
      ParcelWriter.writeBoolean(dest, 5, this.forced);
      ParcelWriter.endHeader(dest, header);
   }

   public ParcelablePackageInfo(String packageName, boolean active, boolean trusted, IBinder contextWrapperBinder, boolean forced) {
      this.packageName = packageName;
      this.active = active;
      this.trusted = trusted;
      // The binder is viewed as an ObjectWrapper and unwrapped, and the result is cast to Context,
      // so a wrapped object of any other type fails with ClassCastException.
      Object unwrapped = ValueWrapper.unwrap(ObjectWrapper.Stub.asInterface(contextWrapperBinder));
      this.context = (Context) unwrapped;
      this.forced = forced;
   }
}
