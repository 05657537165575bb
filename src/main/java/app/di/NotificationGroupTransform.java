package app.di;

import app.ItemInfo;

import android.util.Pair;

import java.util.ArrayList;

import dralalio.launcher.notification.NotificationController;

/**
 * The app rows' notification transform (the ColorTransform its definition binds; SearchAppsController
 * runs each app row of its list through it): an icon row whose app has a notification, or whose folder
 * holds apps with notifications, is replaced by a notification group row (NotificationItem2) in its
 * place, showing the app's notification or the folder's apps with theirs; any other row is returned as it is.
 */
public final class NotificationGroupTransform implements ColorTransform {
    public final NotificationController notificationController;
    public final Navigator navigator;
    public final PopupWidgetController popupWidgetController;

    public NotificationGroupTransform(NotificationController notificationController, Navigator navigator,
            PopupWidgetController popupWidgetController) {
        this.notificationController = notificationController;
        this.navigator = navigator;
        this.popupWidgetController = popupWidgetController;
    }

    @Override
    public TextItem2 apply(TextItem2 row) {
        // A group row is not wrapped twice
        if (row instanceof NotificationItem2) {
            return row;
        }
        ItemInfo item = row.item;
        // The app's own notification (NotificationController gives one for an app only).
        NotificationItem notification = notificationController.buildNotification(item);
        // A folder's apps that have a notification, each with it, in the folder's order.
        ArrayList<Pair<ItemInfo, NotificationItem>> children = new ArrayList<>();
        Feed folder = navigator.getFeed(item, false);
        if (folder != null) {
            for (ItemInfo child : folder) {
                NotificationItem childNotification = notificationController.buildNotification(child);
                if (childNotification != null) {
                    children.add(new Pair<>(child, childNotification));
                }
            }
        }
        if (notification == null && children.isEmpty()) {
            return row;
        }
        // A placed home row keeps its section and place; a list's plain app row (SearchAppsController's) takes
        // section 1, whose row id is the item's own, as the plain row's
        boolean placed = row instanceof ErrorCodeEvent;
        return new NotificationItem2(row, notification, children, placed ? ((ErrorCodeEvent) row).mode : 1,
                placed ? ((ErrorCodeEvent) row).index : 0, notificationController, popupWidgetController);
    }
}
