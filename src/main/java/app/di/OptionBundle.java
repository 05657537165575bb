package app.di;

public final class OptionBundle {
   public final ItemDescriptor.Payload payload;
   public final ContextHelperImpl value;

   public OptionBundle(ItemDescriptor.Payload payload, ContextHelperImpl value) {
      this.payload = payload;
      this.value = value;
   }
}
