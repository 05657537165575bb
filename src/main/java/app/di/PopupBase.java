package app.di;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a notification row ("Npvh", ItemViewHolder's NotificationPreview): the app icon and
 * header of IconHeaderViewHolder, with the notification's title, subtitle, text, time detail, group
 * summary and badge views that NotificationItem and NotificationItem2 bind. NotificationPopup extends it.
 */
public class PopupBase extends IconHeaderViewHolder {
    public final View root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView textView;
    public final TextView detailView;
    public final TextView summaryView;
    public final View badgeView;

    /**
     * clickable binds the row's click listeners (ItemViewHolder's initialize); iconSize sizes the app
     * icon. onHomeScreen (true only for the home screen's tile) and the number (16 on the home tile,
     * 32 and 48 in pop-ups) are read by no row of the first commit: their use is unknown.
     */
    public PopupBase(ItemMoveCallbacks screen, View view, boolean clickable, IconSizeType iconSize,
                     boolean onHomeScreen, int unknownSize) {
        super(screen, view, iconSize, clickable);
        this.root = view;
        this.iconView = getIconImageView();
        this.titleView = getHeaderTextView();
        this.subtitleView = view.findViewById(R.id.subtitle_text_view);
        this.textView = view.findViewById(R.id.content_text_view);
        this.detailView = view.findViewById(R.id.detail_text_view);
        this.summaryView = view.findViewById(R.id.summary_text_view);
        this.badgeView = view.findViewById(R.id.badge_view);
    }

    /** Whether the row opens into the whole notification; only the pop-up's rows do. */
    public boolean isExpandable() {
        return false;
    }

    @Override
    public String toString() {
        // The texts are kept out of logs, as the other holders do.
        return "Npvh{Stvh(ht=***, ct=***)}";
    }
}
