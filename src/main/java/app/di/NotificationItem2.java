/*
 * Builds a list row for a notification group from the group item's title, the notification view
 * model's text and a summary of the child entries. The constructor fixes the summary once: a lone
 * child with no text of the row's own shows that child's title and text, and in every other case
 * the children are joined. bindContent fills the title, detail and summary views and hides any
 * that are empty, while bindView sends the expand button to the popup controller. Dismissal goes
 * to the row's own notification or, when there is none, to every child, and group state is
 * mirrored into the wrapped group item.
 */
package app.di;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.ItemInfo;
import kotlin.collections.CollectionsKt;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationController;

import java.util.ArrayList;
import java.util.List;

public final class NotificationItem2 extends ErrorCodeEvent implements ExpandableItem {
    public static final Companion Companion = new Companion();

    public final int viewType = 5;
    public final NotificationController host;
    /**
     * Copied from the group at construction, then kept in step with it by setGroupState.
     */
    public int groupState;
    public final CharSequence title;
    public final String summary;
    public final NotificationItem notification;
    public final List<Pair<ItemInfo, NotificationItem>> children;
    public final PopupWidgetController controller;
    public final TextItem2 groupItem;
    public NotificationItem2(TextItem2 group, NotificationItem notification,
            ArrayList<Pair<ItemInfo, NotificationItem>> children, int index, int pos,
            NotificationController host, PopupWidgetController controller) {
        super(4, index, pos, group.item, group.getStyle());
        String summary;

        this.groupItem = group;
        this.notification = notification;
        this.children = children;
        this.host = host;
        this.controller = controller;
        CharSequence msg = null;
        NotificationViewModel vm = notification != null ? notification.getViewModel() : null;
        this.title = vm == null ? null : vm.text;
        // Missing or empty text makes a simple group; for example, with no view model and one
        // child titled Mail whose text is Hi, the summary becomes Mail, newline, Hi.
        boolean isSimpleGroup = title == null || title.length() == 0;
        if (isSimpleGroup && children.size() == 1) {
            Pair child = (Pair) CollectionsKt.first(children);
            ItemInfo childItem = (ItemInfo) child.first;
            NotificationItem water = (NotificationItem) child.second;
            summary = childItem.title;
            msg = water.getViewModel().text;
            // The newline and the child's text are added only when that text is non-empty, so a
            // bare title stands alone.
            if (msg != null && msg.length() != 0) {
                summary  = summary + '\n' + msg;
            }
        } else {
            // Otherwise the children are joined with a limit of 2, and the plus sign is passed
            // only when this row has text of its own.
            summary = TextHelpers.joinToString(
                (List<?>) children,
                2, title != null && title.length() != 0 ? "+" : null,
                Separators.key);
        }

        this.summary = summary;
        this.groupState = group.getGroupState();
        // Throws IllegalStateException when the group is itself an ExpandableItem, after all
        // fields have been set.
        if (group instanceof ExpandableItem) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }
    
    @Override
    public void bindView(ActionCallback callback, ItemViewHolder holder, View v) {
        // Only the expand button opens the popup, anchored at the header's icon; every other view
        // goes to the base handling.
        if (v.getId() == R.id.expand_button) {
            IconHeaderViewHolder water = (IconHeaderViewHolder) holder;
            controller.showPopupAt(item, callback, this, water.getIconImageView());
        } else {
            super.bindView(callback, holder, v);
        }
    }
    
    @Override
    public TextItem2 getGroup() {
        return groupItem;
    }

    @Override
    public boolean dismiss(int gravity) {
        // Only gravity 16 dismisses; any other value returns false and leaves every notification
        // alone.
        if (gravity != 16)
            return false;

        List<NotificationItem> targets = new ArrayList();
        // The row's own notification takes priority, and children are dismissed only when it is
        // null.
        if (notification != null) {
            targets.add(notification);
        } else {
            for (Pair pair : children) {
                targets.add((NotificationItem) pair.second);
            }
        }

        // Becomes true if any target reports a dismissal; every target is still tried, with no
        // early exit.
        boolean skip = false;
        for (NotificationItem watermelonItem : targets) {
            if (watermelonItem.dismiss(host)) {
                skip = true;
            }
        }

        return skip;
    }
    
    @Override
    public void setGroupState(int state) {
        // Writes the group first so that the row and its group hold the same state.
        groupItem.setGroupState(state);
        groupState = state;
    }
    
    @Override
    public void bindContent(ItemViewHolder holder) {
        // Any holder other than a PopupBase throws IllegalArgumentException before the base
        // binding runs.
        if (!(holder instanceof PopupBase)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        super.bindContent(holder);
        PopupBase water = (PopupBase) holder;

        String message = item.title;
        boolean empty = message == null || message.length() == 0;
        boolean show = !empty;
        // 0 and 8 are View.VISIBLE and View.GONE, so empty text hides its view instead of showing
        // a blank one.
        water.titleView.setVisibility(show ? 0 : 8);
        if (show) {
            water.titleView.setText(message);
        }

        CharSequence summary = this.title;
        boolean showSummary = summary != null && summary.length() != 0;

        int visibility = showSummary ? 0 : 8;
        water.detailView.setVisibility(visibility);
        if (showSummary) {
            water.detailView.setText(summary);
        }

        String addressText = this.summary;
        boolean outText = addressText == null || addressText.length() == 0;
        boolean outVisible = !outText;

        visibility = outVisible ? 0 : 8;
        water.summaryView.setVisibility(visibility);
        if (outVisible) {
            water.summaryView.setText(addressText);
        }

        // The summary is capped at two lines and the badge is always hidden, whatever the content.
        water.summaryView.setMaxLines(2);
        water.badgeView.setVisibility(8);
    }
    
    // The row shows its app's notification and the summary of its children: a row that shows others
    // is bound again when a load replaces it
    @Override
    public boolean hasSameContent(ListItem other) {
        return super.hasSameContent(other) && other instanceof NotificationItem2
                && TextUtils.equals(title, ((NotificationItem2) other).title)
                && TextUtils.equals(summary, ((NotificationItem2) other).summary);
    }

    @Override
    public int getGroupState() {
        return groupState;
    }
    
    @Override
    public int getViewType() {
        return viewType;
    }

    public static final class Companion {}

}
