package app.di;

import android.graphics.drawable.Drawable;

/**
 * An option entry of an item's pop-up, as NotificationFactory builds it: its id, icon, kind, tile level (2 an
 * action, 4 an explanation line, 1 a switch), title and summary, and whether it can be tapped (explanations can't).
 */
public class ActionItem extends DetailsItem {
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final boolean enabled;

    public ActionItem(long id, Drawable icon, ActionType type, int level, CharSequence title, CharSequence subtitle, boolean enabled) {
        super(type, id, level);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }
}
