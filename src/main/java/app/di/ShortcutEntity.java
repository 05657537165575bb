/*
 * Describes an app shortcut by its labels, rank, times, flags, target component, icon, intents and
 * ids. Labels.resolveLabel picks the text to show for a shortcut.
 */
package app.di;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

public interface ShortcutEntity {

    public static final class Labels {
        /**
         * Uses the label when it is not null, an empty label included, then the long label, and
         * returns the empty string when both are null.
         */
        public static String resolveLabel(ShortcutEntity shortcutEntity) {
            CharSequence label = shortcutEntity.getLabel();
            String str;
            String labelText = label != null ? label.toString() : null;
            if (labelText != null) {
                return labelText;
            }
            CharSequence longLabel = shortcutEntity.getLongLabel();
            if (longLabel != null) {
                str = longLabel.toString();
            } else {
                str = "";
            }
            return str;
        }
    }

    CharSequence getLabel();

    int getRank();

    long getInstallTime();

    boolean isDynamic();

    boolean isImmutable();

    ComponentName getComponentName();

    /**
     * The density argument selects the resolution of the returned icon.
     */
    Drawable getIcon(int density);

    CharSequence getDescription();

    CharSequence getLongLabel();

    Set<String> getCategories();

    long getTimestamp();

    String getPackageName();

    Intent[] getIntents();

    String getId();

    boolean isEnabled();

    boolean isPinned();

    String getIconResourceName();

    /** The serial number of the shortcut's user, as the Shortcut table stores it (ShortcutCreator.createFromItem). */
    long getSerialNumber();

    /** The text shown for the shortcut (the label, else the long label): {@link Labels#resolveLabel}. */
    default String getTitle() {
        return Labels.resolveLabel(this);
    }
}
