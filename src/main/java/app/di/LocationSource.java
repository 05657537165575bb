package app.di;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.net.URISyntaxException;
import java.util.ArrayList;

import app.ItemInfo;

/**
 * A shortcut item of the home screen (item key type 2): a row of the Shortcut table shown as an
 * item. Tapping it launches the shortcut through the ActionCallback (a system shortcut by its id,
 * an intent shortcut by its intents).
 */
public class LocationSource extends ItemInfo {
    public final ShortcutRecord record;
    public final ContextHelperImpl contextHelper;

    public LocationSource(ShortcutRecord record, ItemInfo.Payload payload, ContextHelperImpl contextHelper) {
        super(new AppKey(record.packageName, payload.userManager.getUserForSerial(record.user)),
                new ItemKey(record.id, 2),
                record.label != null ? record.label : (record.previousLabel != null ? record.previousLabel : ""),
                "#", record.rank, Dimension.DEFAULT, record.usage, payload);
        this.record = record;
        this.contextHelper = contextHelper;
    }

    /**
     * The row's columns that a usage update writes (ShortcutDao.updateUsage), as stored now: MostUsedAppsTask
     * sets its rating (the usage column, the item's screenId) and hands it to the model's editor.
     */
    public final ShortcutUpdateRecord createUsage() {
        ShortcutUpdateRecord usage = new ShortcutUpdateRecord(record.id, record.packageName, record.className,
                record.user, record.shortcutId, record.launchIntents, record.label, record.normalizedLabel,
                record.flags, record.type, record.usage, record.customIconId);
        usage.flags = record.iconColor;
        return usage;
    }

    /** 0: a system shortcut, 1: an intent shortcut, 2: a bridge shortcut. */
    public final int getType() {
        return record.type;
    }

    public final String getShortcutId() {
        return record.shortcutId;
    }

    /** The launch intents stored with the shortcut (intent URIs, one a line). */
    public final Intent[] getIntents() {
        ArrayList<Intent> intents = new ArrayList<>();
        String text = record.launchIntents;
        if (text != null && !text.isEmpty()) {
            for (String uri : text.split("\n")) {
                try {
                    intents.add(Intent.parseUri(uri, 0));
                } catch (URISyntaxException e) {
                    DatabaseLog.logError(e);
                }
            }
        }
        return intents.toArray(new Intent[0]);
    }

    /**
     * Held: a system shortcut pinned with the system (flag 4); the launcher's own shortcuts (type other than 0,
     * which only its table holds) always are, and letting one go deletes its row (NougatShortcutController.setLocked).
     */
    public final boolean isLocked() {
        return record.type != 0 || (record.flags & 4) != 0;
    }

    /** Kept by the launcher (flag 0x200); such a shortcut is kept pinned with the system. */
    /** A folder is a shortcut of the folder type (FolderUtils): it has a feed and a pop-up of its own (FeedManager). */
    @Override
    public boolean isFolder() {
        return FolderUtils.isFolder(this);
    }

    @Override
    public boolean isPersistable() {
        return (record.flags & 0x200) != 0;
    }

    @Override
    public boolean isShortcutItem() {
        return true;
    }

    /**
     * The stored icon: the badged one, or the one without the profile badge, each falling back to
     * the other and then to the original icon; null when none decodes.
     */
    public final Drawable createIcon(boolean badged) {
        byte[] bytes = badged ? record.icon : record.iconNotBadged;
        if (bytes == null) {
            bytes = badged ? record.iconNotBadged : record.icon;
        }
        if (bytes == null) {
            bytes = record.originalIcon;
        }
        if (bytes == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(contextHelper.context.getResources(), bitmap);
    }

    @Override
    public Drawable createDefaultIcon(Context context) {
        return createIcon(true);
    }

    @Override
    public void relayLog(ActionCallback callback, View view, ListItem listener, Bundle bundle) {
        callback.launchAction(this, view, listener, bundle);
    }
}
