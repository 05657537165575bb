package app.di;

import android.view.View;

import app.ItemInfo;

public abstract class ListItem
{
    public static final ItemCompanion Companion;
    public final int viewType;
    public final long itemId;
    public int flags;
    public boolean fullSpan;
    
    static {
        Companion = new ItemCompanion();
    }
    
    public ListItem(final int n) {
        this(n, IdGenerator.nextId());
    }
    
    public ListItem(final int viewType, final long itemId) {
        this.viewType = viewType;
        this.itemId = itemId;
        this.flags = 1;
    }
    
    public void onClick(final ActionCallback host, final ItemViewHolder holder, final View view) {
    }
    
    public boolean hasSameContent(final ListItem other) {
        return other.getFlags() == this.getFlags() && other.viewType == this.viewType;
    }
    
    /** The row's view type (the field the list reads; rows may report their own). */
    public int getViewType() {
        return viewType;
    }

    /** Whether the row can be used (a store search row says so itself); rows are usable unless they say otherwise. */
    public boolean getEnabled() {
        return true;
    }

    public boolean canHandleType(final int n) {
        return false;
    }
    
    public void setFlags(final int flags) {
        this.setGroupState(flags);
    }

    /**
     * The row's flags, under the name NotificationItem2 uses: it keeps a copy of its group row's flags
     * and passes changes on to that row. getFlags/setFlags go through these, so that copy is its flags.
     */
    public void setGroupState(final int state) {
        this.flags = state;
    }

    public int getGroupState() {
        return this.flags;
    }
    
    public boolean hasStableIds() {
        return false;
    }
    
    public abstract void onBind(final ItemViewHolder holder);
    
    public Dimension getDefaultSpec() {
        Dimension.Companion.getClass();
        return Dimension.DEFAULT;
    }

    /** Whether the row takes the whole width of the home grid rather than one cell of it. */
    public boolean isFullSpan() {
        return this.fullSpan;
    }

    public void setFullSpan(final boolean fullSpan) {
        this.fullSpan = fullSpan;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ListItem && this.itemId == ((ListItem)o).itemId);
    }
    
    @Override
    public final int hashCode() {
        final long itemId = this.itemId;
        return (int)(itemId ^ itemId >>> 32);
    }
    
    public final void setMarked(final boolean b) {
        ListItem item;
        if (b) {
            item = this;
            item.setFlags(this.getFlags() | 0x2);
        }
        else {
            item = this;
            item.setFlags(this.getFlags() & 0xFFFFFFFD);
        }
    }
    
    public int getFlags() {
        return this.getGroupState();
    }
    
    public boolean expandInto(final ItemLauncher launcher, final ItemViewHolder holder, final View view) {
        boolean b = false;
        if (this instanceof IconItem) {
            final ItemInfo target = ((IconItem)this).getItem();
            if (!target.isShortcutItem()) {
                return false;
            }
            b = true;
            launcher.launch(target, true);
        }
        return b;
    }
    
    @Override
    public String toString() {
        return "Hsi(v=" + this.viewType + ", id=" + this.itemId + ")";
    }
    
    public boolean isExpanded() {
        return (this.getFlags() & 0x1) == 0x1;
    }
    
    public void setExpanded(final boolean b) {
        ListItem item;
        if (b) {
            item = this;
            item.setFlags(this.getFlags() | 0x1);
        }
        else {
            item = this;
            item.setFlags(this.getFlags() & 0xFFFFFFFE);
        }
    }
    
    public final void updateVisibility(final ItemViewHolder holder) {
        final boolean expanded = this.isExpanded();
        final View itemView = holder.itemView;
        if (expanded != (itemView.getVisibility() == 0)) {
            itemView.setVisibility(expanded ? 0 : 4);
        }
        if (expanded) {
            this.onBind(holder);
        }
    }
    
    public int getPriority() {
        return 0;
    }
    
    public static final class ItemCompanion
    {
    }
}
