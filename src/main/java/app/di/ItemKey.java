package app.di;

/**
 * The key of a home item: its id within its type (24 bits) and the item type (8 bits: 0 an app,
 * 1 a widget or event, 2 a shortcut...). Two items with equal keys are the same item; the packed
 * int is the item's hash and the low half of its 64-bit id.
 */
public final class ItemKey {
    public final int subId;
    public final int type;
    /** The item type under the name the comparators and listeners read. */
    public final int kind;
    /** Orders keys of one type by id. */
    public final int order;
    /** The id and the type under the names the tables' adapters bind. */
    public final int itemId;
    public final int itemType;
    /** The id under the name the row lookups read (LauncherModel's findItemInternal, the DAOs' find by id). */
    public final int id;

    public ItemKey(int subId, int type) {
        this.subId = subId;
        this.type = type;
        this.kind = type;
        this.order = subId;
        this.itemId = subId;
        this.itemType = type;
        this.id = subId;
    }

    public final int intValue() {
        return (type << 24) | subId;
    }

    public final long toLong() {
        return intValue() & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemKey)) {
            return false;
        }
        ItemKey key = (ItemKey) other;
        return subId == key.subId && type == key.type;
    }

    @Override
    public int hashCode() {
        return intValue();
    }

    @Override
    public String toString() {
        return "ItemKey(subId=" + subId + ", type=" + type + ')';
    }
}
