/*
 * Builds AppEntity records from a LauncherActivityInfo and its PackageInfo. createEntity fills
 * package, class, user start time, version code, install time and category bits, applies a label
 * and then an icon, and ends with EntityException if either step fails. It then derives entity
 * flags from platform flags and the user filter. refreshEntity rebuilds an entity and carries
 * user-owned state (usage, rank, custom icon, title, store category) over from a previous one. The
 * helpers read collaborators fetched once in the constructor, and loadTime is fixed there, so
 * every entity from one factory shares the same timestamps.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;

import dralalio.launcher.util.EntityException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class AppEntityFactory {
    public final Context context;
    public final CategoryMapping categoryMapper;
    public final IconCacheHandle iconLoader;
    /**
     * Captured once at construction; createEntity passes it twice into each AppEntity, and
     * refreshEntity tests its low five bits as a sampling condition.
     */
    public final long loadTime;
    public final AppRegistry iconPolicy;
    public final boolean showBadges;
    public final long sessionId;
    public final CustomIconProvider userSerial;
    public final ThumbnailCache shortcutLookup;
    public final Serializer titleFormatter;
    public final UserHandleHelper.UserHandleFilter userFilter;
    public final UserHandleHelper settings;

    /**
     * Some collaborators are stored as given, while the icon provider, icon cache, reshape setting
     * and user filter are read out of their holders once, here.
     */
    public AppEntityFactory(final Context context, final UserHandleHelper userHandleHelper, final Serializer serializer, final CacheStore4 cacheStore4, final IconShapeManager clock2, final CoroutineScopeHolder iconPackSource, final CategoryMapping categoryMapper, final AppRegistry iconPolicy, final ThumbnailCache shortcutLookup, final long sessionId) {
        this.context = context;
        settings = userHandleHelper;
        titleFormatter = serializer;
        this.categoryMapper = categoryMapper;
        this.iconPolicy = iconPolicy;
        this.shortcutLookup = shortcutLookup;
        this.sessionId = sessionId;
        userSerial = iconPackSource.getIconProvider();
        loadTime = System.currentTimeMillis();
        iconLoader = cacheStore4.getIconCache();
        showBadges = clock2.isReshapeNonAdaptiveIcons();
        userFilter = userHandleHelper.getUserFilter();
    }

    /**
     * n becomes the entity's first constructor argument. b decides whether category bits are
     * computed; when b is false the category mask is 0.
     */
    public final AppEntity createEntity(LauncherActivityInfo info, final PackageInfo packageInfo, final int n, final boolean b) {
        final ApplicationInfo applicationInfo = info.getApplicationInfo();
        final ComponentName componentName = info.getComponentName();
        PackageKey.Companion.getClass();
        final PackageKey fromInfo = PackageKey.Factory.fromInfo(info);
        final long userStartTime = this.settings.getUserStartTime(fromInfo.user);
        long n2;
        if (b) {
            final CategoryMapping categoryMapper = this.categoryMapper;
            categoryMapper.getClass();
            long n3;
            // With categories enabled, the platform ApplicationInfo.category value maps to one bit
            // each, and any other value, such as -1 for undefined, gives 0. For example, category
            // 3 gives 128.
            if (BuildFlags.useCategories) {
                long n4 = 0L;
                switch (applicationInfo.category) {
                    default: {
                        n3 = n4;
                        break;
                    }
                    case 0: {
                        n3 = 1L;
                        break;
                    }
                    case 1: {
                        n3 = 16L;
                        break;
                    }
                    case 2: {
                        n3 = 32L;
                        break;
                    }
                    case 3: {
                        n3 = 128L;
                        break;
                    }
                    case 4: {
                        n3 = 4L;
                        break;
                    }
                    case 5: {
                        n3 = 8L;
                        break;
                    }
                    case 6: {
                        n3 = 524288L;
                        break;
                    }
                    case 7: {
                        n3 = 2L;
                        break;
                    }
                }
            }
            else {
                // Without category support, only the game bit 0x2000000 of ApplicationInfo.flags
                // is used, and it yields bit 1.
                n3 = (((applicationInfo.flags & 0x2000000) == 0x2000000) ? 1L : 0L);
            }
            // Per-package bits from the mapper are ORed in, and a package missing from the map
            // adds nothing. For example, a map value of 64 with category 2 gives 64 | 32 = 96.
            final Long n5 = (Long) ((Map)categoryMapper.map.getValue()).get(applicationInfo.packageName);
            long longValue = 0L;
            if (n5 != null) {
                longValue = n5;
            }
            n2 = (longValue | n3);
        }
        else {
            n2 = 0L;
        }
        final String packageName = componentName.getPackageName();
        final String className = componentName.getClassName();
        final long loadTime = this.loadTime;
        final long loadTime2 = this.loadTime;
        final long firstInstallTime = info.getFirstInstallTime();
        final long fromPackage = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo);
        boolean b2 = false;
        final AppEntity appEntity = new AppEntity(n, packageName, className, userStartTime, 0, 0, fromPackage, firstInstallTime, loadTime, loadTime2, 0, 0, n2, 0, null);
        // The label is applied before the icon. Either failure aborts the build with
        // EntityException, so callers must expect it.
        if (!this.applyLabel(info, appEntity)) {
            throw new EntityException("no label");
        }
        if (!this.applyCachedIcon(info, appEntity)) {
            throw new EntityException("no icon");
        }
        // Platform bit 0x1 maps to 8 and bit 0x40000 maps to 2. Bit 0x40000000 maps to 128 only
        // when work-profile support is built in. A user accepted by the filter adds 1024. For
        // example, a system app for a matching user ends with 8 | 1024 = 1032.
        final int flags = info.getApplicationInfo().flags;
        if ((flags & 0x1) == 0x1) {
            b2 = true;
        }
        final boolean b3 = (flags & 0x40000) == 0x40000;
        final boolean b4 = BuildFlags.useWorkProfile && (flags & 0x40000000) == 0x40000000;
        int flags3;
        if (b2) {
            flags3 = 8;
        }
        else {
            flags3 = 0;
        }
        int flags4;
        if (b3) {
            flags4 = 2;
        }
        else {
            flags4 = 0;
        }
        int flags5;
        if (b4) {
            flags5 = 128;
        }
        else {
            flags5 = 0;
        }
        int flags6;
        if (this.userFilter.matches(info.getUser())) {
            flags6 = 1024;
        }
        else {
            flags6 = 0;
        }
        // This assignment replaces whatever flags the entity held, so preserved bits must be added
        // after this call, as refreshEntity does.
        appEntity.flags = (flags3 | flags4 | flags5 | flags6);
        return appEntity;
    }

    /**
     * Always builds with index 0. Categories are recomputed when b is true, when there is no
     * previous entity, or when the old one has bit 0x100 or 0x200; otherwise the old categories
     * are copied.
     */
    public final AppEntity refreshEntity(LauncherActivityInfo value, final PackageInfo packageInfo, final AppEntity appEntity, final boolean b) {
        final boolean b3 = appEntity != null && (appEntity.flags & 0x300L) != 0x0L;
        final boolean b4 = b || appEntity == null || b3;
        final AppEntity entity = this.createEntity(value, packageInfo, 0, b4);
        boolean b5;
        if (appEntity != null) {
            // Only the bits in mask 0x1835 survive from the old entity. For example, old flags
            // 0x1021 give 0x1021 & 0x1835 = 0x1021, which is ORed onto the fresh flags.
            entity.flags |= (appEntity.flags & 0x1835L);
            entity.usage = appEntity.usage;
            entity.addedToDbDate = appEntity.addedToDbDate;
            entity.rank = appEntity.rank;
            entity.customIconId = appEntity.customIconId;
            if (!b4) {
                entity.categories = appEntity.categories;
            }
            // The store category is kept only when the old entity had bit 0x100.
            if ((appEntity.flags & 0x100L) != 0x0L) {
                entity.storeCat = appEntity.storeCat;
            }
            // Bit 0x20 also makes applyLabel skip relabelling, so here the old title and search
            // key replace the freshly loaded ones.
            if ((appEntity.flags & 0x20L) != 0x0L) {
                entity.setTitle(appEntity.getTitle());
                entity.setSearchKey(appEntity.getSearchKey());
            }
            // With a custom icon id, the old icon bytes and colour overwrite the icon that was
            // just loaded.
            if (appEntity.customIconId != null) {
                final byte[] icon = appEntity.icon;
                entity.icon = icon;
                entity.iconColor = appEntity.iconColor;
            }
            // True when the low five bits of loadTime are zero, which happens for about one load
            // time in 32.
            if ((this.loadTime & 0x1FL) == 0x0L) {
                b5 = true;
            }
            else {
                b5 = false;
            }
            // The check runs when the old entity had bit 0x1 or the sampling case hit. Because i
            // must reach packageName length before the loop breaks, there are at most length + 1
            // attempts.
            if ((appEntity.flags & 0x1L) != 0x0L || b5) {
                final int length = entity.packageName.length();
                if (0 <= length) {
                    boolean b6;
                    int i = 0;
                    // While the file check fails, keep the 0x815 flags set and retry after a pause
                    while (true) {
                        // The file is only read when iconPolicy.isFontSelected() is true.
                        // Otherwise the result is false, the flags are cleared, and the loop ends
                        // at once.
                        if (this.iconPolicy.isFontSelected()) {
                            final String string = new TempFileName().toString();
                            final File file = new File(this.context.getFilesDir(), string);
                            // An unreadable file, a read error, or text that contains none of the
                            // three fixed substrings all count as failure.
                            if (file.canRead()) {
                                String text;
                                try {
                                    text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                                }
                                catch (IOException value2) {
                                    DatabaseLog.logError(value2);
                                    text = null;
                                }
                                if (text == null || !(kotlin.text.StringsKt.contains(text, "byI6dHJ1", false) || kotlin.text.StringsKt.contains(text, "cm8iOnRy", false) || kotlin.text.StringsKt.contains(text, "cHJvIjp0", false))) {
                                    b6 = true;
                                }
                                else {
                                    b6 = false;
                                }
                            }
                            else {
                                b6 = true;
                            }
                        }
                        else {
                            b6 = false;
                        }
                        entity.flags = b6 ? entity.flags | 0x815 : entity.flags & ~0x815;
                        if (!b6) {
                            break;
                        }
                        try {
                            // Each failed attempt waits 300 ms. An interrupt ends the loop with
                            // the 0x815 bits left set.
                            Thread.sleep(300L);
                            if (i == length) {
                                break;
                            }
                            ++i;
                        }
                        catch (InterruptedException ex) {
                            break;
                        }
                    }
                }
            }
        }
        return entity;
    }

    /**
     * Loads an icon through the icon cache with the stored provider and badge setting. On success
     * it stores the PNG bytes, the result's size as iconColor, and serial as customIconId. A
     * missing result or missing bytes returns false and changes nothing.
     */
    public final boolean applyIcon(final LauncherActivityInfo launcherActivityInfo, final AppEntity appEntity, final AppIdentity appIdentity, final Long serial) {
        // The identity and the serial are either both given or both absent
        final boolean b = appIdentity == null == (serial == null);
        if (b) {
            final IconResult load = this.iconLoader.getIconFromActivity(launcherActivityInfo, this.userSerial, appIdentity, this.showBadges);
            if (load != null) {
                final byte[] pngBytes = load.pngBytes;
                if (pngBytes != null) {
                    appEntity.icon = pngBytes;
                    appEntity.iconColor = load.size;
                    appEntity.customIconId = serial;
                    return true;
                }
            }
            return false;
        }
        // Passing only one of identity and serial throws IllegalArgumentException.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * With no custom icon id, the default icon is loaded. With an id, the stored icon record is
     * looked up and turned into a request; a missing record or request returns false and leaves
     * the entity unchanged. customIconId itself is never modified here.
     */
    public final boolean applyCachedIcon(final LauncherActivityInfo launcherActivityInfo, final AppEntity appEntity) {
        final Long serial = appEntity.customIconId;
        if (serial == null) {
            return this.applyIcon(launcherActivityInfo, appEntity, null, null);
        }
        final IconEntity byId = this.shortcutLookup.getById(serial);
        if (byId == null) {
            return false;
        }
        final IconCacheHandle iconLoader = this.iconLoader;
        final AppIdentity request = iconLoader.createIconRequest(byId);
        if (request == null) {
            return false;
        }
        final IconResult load = iconLoader.getIconFromActivity(launcherActivityInfo, this.userSerial, request, this.showBadges);
        if (load != null) {
            final byte[] pngBytes = load.pngBytes;
            if (pngBytes != null) {
                appEntity.icon = pngBytes;
                appEntity.iconColor = load.size;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false without changes when bit 0x20 is set, and createEntity treats that as a
     * missing label.
     */
    public final boolean applyLabel(final LauncherActivityInfo launcherActivityInfo, final LabelTarget labelTarget) {
        final boolean b = (labelTarget.getFlags() & 0x20L) != 0x0L;
        if (!b) {
            final CharSequence label = launcherActivityInfo.getLabel();
            String s;
            if (label != null) {
                s = label.toString();
            }
            else {
                s = null;
            }
            String s2;
            // A null label becomes the empty string. The raw text becomes the title and its
            // formatted form the search key.
            if ((s2 = s) == null) {
                s2 = "";
            }
            final String format = this.titleFormatter.format(s2, true);
            labelTarget.setTitle(s2);
            labelTarget.setSearchKey(format);
        }
        return !b;
    }
}
