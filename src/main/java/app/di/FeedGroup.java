package app.di;

import app.ItemInfo;

import java.util.List;

/**
 * A feed of widget items (ResizeItem): the home widget stack (kind 5) and, for a folder item, its
 * pop-up widget group (variant 3, which FeedManager caches by the folder's type).
 */
public class FeedGroup extends Feed {

    public FeedGroup(FeedChangeListener differ, int kind, int variant) {
        super(differ, kind, variant);
    }

    public FeedGroup(FeedChangeListener differ, int kind, int variant, List<? extends ItemInfo> items) {
        super(differ, kind, variant, items);
    }
}
