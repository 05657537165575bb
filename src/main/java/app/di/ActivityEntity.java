/*
 * Immutable value record for one activity: a type code, a start time and duration in milliseconds,
 * a time-zone offset and a flag set. Equality and hashing cover all five fields, so two records
 * with equal values are interchangeable as map keys or set members.
 */
package app.di;

public final /* data */ class ActivityEntity {
   public final int type;
   public final long startTimeMillis;
   public final long durationMillis;
   public final int timeZoneOffset;
   public final int flags;
   public static final ActivityEntity.ActivityEntityCompanion Companion = new ActivityEntity.ActivityEntityCompanion();

   /**
    * Argument order differs from field order: the ints timeZoneOffset and flags come before the
    * two longs, so positional callers must follow this signature, not the field layout.
    */
   public ActivityEntity(int type, int timeZoneOffset, int flags, long startTimeMillis, long durationMillis) {
      super();
      this.type = type;
      this.startTimeMillis = startTimeMillis;
      this.durationMillis = durationMillis;
      this.timeZoneOffset = timeZoneOffset;
      this.flags = flags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivityEntity)) {
         return false;
      } else {
         ActivityEntity entity = (ActivityEntity)other;
         if (this.type != entity.type) {
            return false;
         } else if (this.startTimeMillis != entity.startTimeMillis) {
            return false;
         } else if (this.durationMillis != entity.durationMillis) {
            return false;
         } else if (this.timeZoneOffset != entity.timeZoneOffset) {
            return false;
         } else {
            return this.flags == entity.flags;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.type;
      // Each long is folded into an int by xoring its high and low halves; with type 1 and every
      // other field 0 the result is 31^4 = 923521.
      result = result * 31 + (int)(this.startTimeMillis ^ this.startTimeMillis >>> 32);
      result = result * 31 + (int)(this.durationMillis ^ this.durationMillis >>> 32);
      result = result * 31 + this.timeZoneOffset;
      return result * 31 + this.flags;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("ActivityEntity(type=")).append(this.type).append(", startTimeMillis=").append(this.startTimeMillis).append(", durationMillis=").append(this.durationMillis).append(", timeZoneOffset=").append(this.timeZoneOffset).append(", flags=");
      return StringBuilders.appendAndClose(builder, this.flags, ')');
   }

   public static final class ActivityEntityCompanion {
   }
}
