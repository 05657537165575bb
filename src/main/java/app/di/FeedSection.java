package app.di;

/**
 * A feed that holds the item set for one action slot (kinds 10 to 13: the launcher button's tap
 * and swipe actions...), built with the listener of its item replacements (FeedManager).
 */
public class FeedSection extends Feed {
    public final FeedItemListener listener;

    public FeedSection(FeedChangeListener differ, FeedItemListener listener, int kind) {
        super(differ, kind, 0);
        this.listener = listener;
    }
}
