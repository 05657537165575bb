package app.di;

import app.ItemInfo;

/**
 * Pairs an item payload with a ContextHelperImpl value in final fields.
 */
public final class OptionBundle {
   public final ItemInfo.Payload payload;
   public final ContextHelperImpl value;

   public OptionBundle(ItemInfo.Payload payload, ContextHelperImpl value) {
      this.payload = payload;
      this.value = value;
   }
}
