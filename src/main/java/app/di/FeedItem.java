/*
 * Immutable value holding one feed entry's type, group, key, position, upload time and flags, with
 * equality, hashing and a readable string over all six fields.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItem{
      public final int type;
      public final int group;
      public final ItemKey infoId;
      public final int index;
      public final long uploadTimestamp;
      public final int flags;

      public FeedItem(
            int type,
            int group,
            ItemKey infoId,
            int index,
            long uploadTimestamp,
            int flags
      ) {
            this.type = type;
            this.group = group;
            this.infoId = infoId;
            this.index = index;
            this.uploadTimestamp = uploadTimestamp;
            this.flags = flags;
      }

      /**
       * Fields are compared in declaration order and the first mismatch returns false; infoId goes
       * through a null-tolerant check, the primitives through ==.
       */
      @Override
      public final boolean equals(Object otherArg) {
            if (this == otherArg) {
                  return true;
            }
            else if (!(otherArg instanceof FeedItem)) {
                  return false;
            }
            else {
                  FeedItem item = (FeedItem)otherArg;
                  if (this.type != item.type) {
                        return false;
                  } else if (this.group != item.group) {
                        return false;
                  } else if (!Intrinsics.areEqual(this.infoId, item.infoId)) {
                        return false;
                  } else if (this.index != item.index) {
                        return false;
                  } else if (this.uploadTimestamp != item.uploadTimestamp) {
                        return false;
                  } else {
                        return this.flags == item.flags;
                  }
            }
      }

      @Override
      public final int hashCode() {
            // Folds the fields with multiplier 31 in declaration order, the timestamp via
            // Long.hashCode (its high and low halves XORed). Example: type 1 with every other
            // field and hash 0 gives 31^5 = 28629151; int overflow simply wraps.
            return (((((((this.type * 31) + this.group) * 31) + this.infoId.hashCode()) * 31 + this.index) * 31 + Long.valueOf(this.uploadTimestamp).hashCode()) * 31) + this.flags;
      }

      @Override
      public final String toString() {
            // Builds FeedEntity(type=..., ..., flags=...), with flags and the closing parenthesis
            // handed to appendWithSuffix.
            return StringUtils.appendWithSuffix(new StringBuilder("FeedEntity(type=").append(this.type).append(", group=").append(this.group).append(", infoId=").append(this.infoId).append(", index=").append(this.index).append(", uploadTimestamp=").append(this.uploadTimestamp).append(", flags="), this.flags, ')');
      }
}
