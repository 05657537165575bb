/*
 * Holds one boolean preference flag, built once at class load from the measurement URI with a
 * default of true. isStale reports the flag's current value, and refresh does nothing.
 */
package app.di;

import android.net.Uri;

public final class RolloutFlagHolder implements Refreshable3 {
   public static final BooleanPreferenceConverter rolloutFlag;

   static {
      Uri uri = PhenotypeUris.getMeasurementUri();
      rolloutFlag = (new PreferenceSpec(uri, false, true)).createFlag("measurement.client.firebase_feature_rollout.v1.enable", true);
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final boolean isStale() {
      return (Boolean)rolloutFlag.get();
   }
}
