/*
 * Holds a nonzero status code and a wait time in milliseconds, compared and hashed on both fields.
 * Construction rejects status 0, and equality accepts any BackendResult whose getters report the
 * same two values.
 */
package app.di;

public final class BackendResponse extends BackendResult {
   public final long nextRequestWaitMillis;
   public final int status;

   public BackendResponse(int status, long nextRequestWaitMillis) {
      if (status != 0) {
         this.status = status;
         this.nextRequestWaitMillis = nextRequestWaitMillis;
      } else {
         // Status 0 counts as absent and construction fails, so every instance carries a nonzero
         // status.
         throw new NullPointerException("Null status");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof BackendResult) {
         BackendResult that = (BackendResult) other;
         int otherStatus = that.getStatus();
         boolean equal = true;
         // Comparison goes through the BackendResult getters, so a different BackendResult
         // subclass with the same status and wait time also counts as equal.
         if (!ColorMode.isEqual(this.status, otherStatus) || this.nextRequestWaitMillis != that.getNextRequestWaitMillis()) {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public final int getStatus() {
      return this.status;
   }

   @Override
   public final int hashCode() {
      int statusHash = ColorMode.decrement(this.status);
      long waitMillis = this.nextRequestWaitMillis;
      // The long is folded into an int by XORing its high 32 bits into its low 32 bits. That
      // result is combined with the status hash after mixing with 1000003, so a waitMillis of 5
      // contributes 5.
      return (statusHash ^ 1000003) * 1000003 ^ (int)(waitMillis >>> 32 ^ waitMillis);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackendResponse{status=");
      builder.append(StatusNames.nameOf(this.status));
      builder.append(", nextRequestWaitMillis=");
      builder.append(this.nextRequestWaitMillis);
      builder.append("}");
      return builder.toString();
   }
}
