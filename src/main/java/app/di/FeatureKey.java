/*
 * Value key pairing a Key with a Feature, with equality, hashing and text built from both fields,
 * so it works as a map or set key.
 */
package app.di;

import java.util.Arrays;

public final class FeatureKey {
   public final Key key;
   public final Feature feature;

   public FeatureKey(Key key, Feature feature) {
      this.key = key;
      this.feature = feature;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null || !(other instanceof FeatureKey)) {
         return false;
      } else {
         FeatureKey that = (FeatureKey)other;
         // Two keys are equal only when both the key and the feature compare equal.
         return ObjectUtils.equal(this.key, that.key) && ObjectUtils.equal(this.feature, that.feature);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes both fields in the same order equals compares them, so equal instances always
      // produce equal hash codes.
      return Arrays.hashCode(new Object[]{this.key, this.feature});
   }

   @Override
   public final String toString() {
      ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(this);
      helper.add("key", this.key);
      helper.add("feature", this.feature);
      return helper.toString();
   }
}
