/*
 * Holds basic app data as a ShortcutEntity: package name, label, last update time, size in bytes
 * and a flag bitmask. Only package name, label, update time, size, key and the flag-two check
 * return values. Every other shortcut accessor throws UnsupportedOperationException, so this type
 * only works where callers never read those members.
 */
package app.di;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * Fields are fixed at construction and returned as given, with no checks on null or negative
 * values.
 */
public final class AppEntry2 implements EntryInfo{
    public final String packageName;
    public final long lastUpdateTime;
    public final String label;
    public final long sizeBytes;
    public final int flags;

    public AppEntry2(String packageName, long lastUpdateTime, String label, long sizeBytes, int flags) {
        this.packageName = packageName;
        this.lastUpdateTime = lastUpdateTime;
        this.label = label;
        this.sizeBytes = sizeBytes;
        this.flags = flags;
    }

    @Override
    public final CharSequence getShortLabel() {
        // This and the other shortcut-only accessors always throw, because this entry carries no
        // such data.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getRank() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public final boolean isFlagTwoSet() {
        // Tests the bit with value 2: flags 3 gives true, flags 4 gives false.
        return (this.flags & 2) == 2;
    }

    @Override
    public final boolean isPinned() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ComponentName getActivity() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Drawable getIcon(int density) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final CharSequence getLongLabel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final CharSequence getDisabledMessage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set<String> getCategories() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    @Override
    public final String getKey() {
        // The key comes from the ShortcutEntity default rather than from a field of this class.
        return EntryInfo.DefaultImpls.getKey(this);
    }

    @Override
    public final Intent[] getIntents() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isDynamic() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
