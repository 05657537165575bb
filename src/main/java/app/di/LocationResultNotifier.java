/*
 * Callback that hands one stored LocationResult to a client on success and does nothing on
 * failure.
 */
package app.di;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements CurrentLocationTask.LocationCallback {

  public final LocationResult result;

  public LocationResultNotifier(LocationResult result) {
    this.result = result;
  }

  /**
   * The client is cast to ClientContext, so any other type throws ClassCastException.
   */
  @Override
  public final void onResult(Object client) {
    ((ClientContext) client).deliver(this.result);
  }

  @Override
  public final void onFailure() {}
}
