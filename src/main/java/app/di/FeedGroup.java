package app.di;

import app.ItemInfo;

import java.util.ArrayList;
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

    /**
     * The group's placed widgets (LauncherWidgetView) in its order: the widgets an item's pop-up
     * shows in its header row (AppDrawerViewModel).
     */
    public final List<LauncherWidgetView> getCurrentInfo() {
        List<LauncherWidgetView> widgets = new ArrayList<>();
        for (ItemInfo item : currentSnapshot()) {
            if (item instanceof LauncherWidgetView) {
                widgets.add((LauncherWidgetView) item);
            }
        }
        return widgets;
    }
}
