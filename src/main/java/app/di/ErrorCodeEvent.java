package app.di;

import app.ItemInfo;

public class ErrorCodeEvent extends TextItem2 implements MediaActionListener {
   public final int mode;
   public final int index;

   public ErrorCodeEvent(int id, int mode, int index, ItemInfo descriptor) {
      this(id, mode, index, descriptor, descriptor.container);
   }

   public ErrorCodeEvent(int id, int mode, int index, ItemInfo descriptor, Dimension dimension) {
      super(id, descriptor,
            mode != 1 ? IdGenerator.composeId(descriptor, 1) : IdGenerator.baseId(descriptor), dimension);
      this.mode = mode;
      this.index = index;
   }

   @Override
   public final int section() {
      return this.mode;
   }

   @Override
   public final int position() {
      return this.index;
   }
}
