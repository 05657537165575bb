/*
 * Produces long ids for list items: a sequence counter for new ids, and ids composed from an
 * item's key. Composed ids require a key whose subId is non-zero.
 */
package app.di;

import app.ItemInfo;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(549755813888L);
    public static final AtomicLong subIdCounter = new AtomicLong(0);

    public static long nextId() {
        // getAndIncrement is atomic, so concurrent callers each get a different value.
        return IdGenerator.counter.getAndIncrement();
    }

    public static long composeId(ItemInfo item, int subId) {
        long itemPart = item.key.subId;
        // A key with subId 0 is rejected before any bits are combined.
        boolean hasSubIdentifier = itemPart != 0;
        if (!hasSubIdentifier) {
            throw new IllegalArgumentException(
                    new StringBuilder()
                            .append("invalid sub id - the generated HsiId would not be unique")
                            .toString()
            );
        }

        // Example: subId 1 shifts to 0x1_0000_0000, which is then ORed with the key's long form,
        // so the sub id sits in the upper 32 bits.
        long subIdPart = (long) subId << 32;
        long result = subIdPart | item.key.toLong();

        return result;
    }

    public static long baseId(ItemInfo item) {
        long itemPart = item.key.subId;
        boolean hasSubIdentifier = itemPart != 0;
        if (!hasSubIdentifier) {
            throw new IllegalArgumentException(
                    new StringBuilder()
                            .append("invalid sub id - the generated HsiId would not be unique")
                            .toString()
            );
        }
        return item.key.toLong();
    }
}
