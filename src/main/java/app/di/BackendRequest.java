/*
 * Holds an event collection and an extras byte array, and compares as a value. equals accepts any
 * EventBatch: events are compared with the collection's own equals, and extras by array content.
 * The extras are read from the field of another BackendRequest and through getPayload for other
 * batches. hashCode mixes the same two parts, so equal requests hash alike.
 */
package app.di;

import java.util.Arrays;

public final class BackendRequest extends EventBatch {
   public final Iterable<EventRecord> events;
   public final byte[] extras;

   public BackendRequest() {
      // always fails
      throw null;
   }

   public BackendRequest(Iterable events, byte[] extras) {
      this.events = events;
      this.extras = extras;
   }

   @Override
   public byte[] getPayload() {
      return this.extras;
   }

   @Override
   public boolean equals(Object other) {
      // result is returned as true only on identity or when both parts match; every other path
      // falls through to false.
      boolean result = true;
      if (other == this) {
         result = true;
      } else {
         if (other instanceof EventBatch) {
            EventBatch batch = (EventBatch)other;
            Iterable items = batch.getItems();
            if (this.events.equals(items)) {
               byte[] ownExtras = this.extras;
               byte[] otherExtras;
               if (batch instanceof BackendRequest) {
                  otherExtras = ((BackendRequest)batch).extras;
               } else {
                  otherExtras = batch.getPayload();
               }

               if (Arrays.equals(ownExtras, otherExtras)) {
                  return result;
               }
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public Iterable<EventRecord> getItems() {
      return this.events;
   }

   @Override
   public int hashCode() {
      // Uses Arrays.hashCode so that arrays equal by content, as Arrays.equals judges them, give
      // the same hash.
      return (this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
   }

   @Override
   public String toString() {
      Iterable eventsValue = this.events;
      String extrasText = Arrays.toString(this.extras);
      StringBuilder builder = new StringBuilder();
      builder.append("BackendRequest{events=");
      builder.append(eventsValue);
      builder.append(", extras=");
      builder.append(extrasText);
      builder.append("}");
      return builder.toString();
   }
}
