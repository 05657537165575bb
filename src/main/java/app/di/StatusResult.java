/*
 * Parcelable wrapper that holds a Play services Status and returns it through getStatus.
 * writeToParcel writes the status as field 1 inside a header, closing the header with the position
 * returned when it was opened, and CREATOR reads instances back.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements Result {
   public final Status status;
   public static final Parcelable.Creator<StatusResult> CREATOR;


   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = ParcelWriter.writeHeader(parcel, 20293);
      ParcelWriter.writeParcelable(parcel, 1, this.status, flags);
      ParcelWriter.finishHeader(parcel, headerStart);
   }

   public StatusResult(Status status) {
      this.status = status;
   }

   static {
      new StatusResult(Status.zECJYorUMm7AgTmL);
      CREATOR = new StatusResultCreator();
   }
}
