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
      // A launcher item's row on home (a favourite, a suggestion) opens the item's pop-up on a long press
      // (ItemListAdapter.addListener reads flag 4); set on the field, as NotificationItem2's setFlags passes
      // the flags on to its group row, which it does not hold yet
      flags |= 4;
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
