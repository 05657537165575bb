package app.di;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * An entry of the launcher's app data read as a shortcut would be (AppEntry2 is the app's: its package, label,
 * update time, size and flags; the shortcut-only members are a shortcut's). Another interface than the Shortcut
 * table's {@link ShortcutEntity}, whose name the first commit gave it too.
 */
public interface EntryInfo {
    CharSequence getShortLabel();

    int getRank();

    long getSizeBytes();

    /** Flag 2 of the entry's flags. */
    boolean isFlagTwoSet();

    boolean isPinned();

    ComponentName getActivity();

    Drawable getIcon(int density);

    CharSequence getLongLabel();

    CharSequence getDisabledMessage();

    Set<String> getCategories();

    long getLastUpdateTime();

    /** The entry's key: its package's name ({@link DefaultImpls#getKey}). */
    default String getKey() {
        return DefaultImpls.getKey(this);
    }

    Intent[] getIntents();

    String getPackageName();

    boolean isEnabled();

    boolean isDynamic();

    String getLabel();

    /** The interface's default bodies, as a Kotlin interface keeps them (AppEntry2 calls them by this name). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getKey(EntryInfo entry) {
            return entry.getPackageName();
        }
    }
}
