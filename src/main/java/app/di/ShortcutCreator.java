/*
 * Builds ShortcutRecord objects from three sources (Sesame shortcuts, install-shortcut intents and
 * ShortcutEntity items) and renders each record's icon into stored bytes. Each static factory
 * fills the record's fields and calls lookupItemId to find a matching app item id. It then picks a
 * drawable through resolveIcon (records of type 1, 2 or 3) or loadIcon (type 0). Both end in
 * storeIcon, which encodes the unbadged icon and then calls setIconBitmap to fill or clear the
 * icon field. copyFields carries user-set data from an old type-0 record onto its replacement, and
 * applyIconBytes rebuilds the icon field from stored bytes.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.UserHandle;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.EntityException;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Locale;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

public final class ShortcutCreator {
    public static final Companion Companion = new Companion();
    /**
     * Read once from clock at construction and passed to createBitmapInfo in storeIcon;
     * setIconBitmap instead asks clock again on every call.
     */
    public final boolean enabled;
    public final Context context;
    public final SharedPreferences pref;
    public final Database db;
    public final UserHandleHelper settings;
    public final CacheStore4 iconProvider;
    public final Serializer labelFormatter;
    public final DatabaseSaveManager iconLoader;
    public final ActivityInfoResolver activityInfoResolver;
    public final ThumbnailCache iconPackHolder;
    public final CoroutineScopeHolder scopeHolder;
    public final IconShapeManager clock;

    public ShortcutCreator(Context context, SharedPreferences sharedPreferences, Database database, UserHandleHelper settings, CacheStore4 iconProvider, Serializer labelFormatter, DatabaseSaveManager iconLoader, ActivityInfoResolver activityInfoResolver, ThumbnailCache iconPackHolder, CoroutineScopeHolder scopeHolder, IconShapeManager clock2) {
        this.context = context;
        this.pref = sharedPreferences;
        this.db = database;
        this.settings = settings;
        this.iconProvider = iconProvider;
        this.labelFormatter = labelFormatter;
        this.iconLoader = iconLoader;
        this.activityInfoResolver = activityInfoResolver;
        this.iconPackHolder = iconPackHolder;
        this.scopeHolder = scopeHolder;
        this.clock = clock2;
        this.enabled = clock2.isReshapeNonAdaptiveIcons();
    }


    /**
     * Throws EntityException for app-component shortcuts. The 2 in the type position here, the 1
     * in createFromIntent and the 0 in createFromItem match the type values that resolveIcon
     * branches on and that loadIcon requires.
     */
    public static ShortcutRecord createFromSesame(ShortcutCreator shortcutCreator, SesameShortcut sesameShortcut, PackageKey packageKey, ShortcutAction shortcutAction) {
        String type = sesameShortcut.type;
        if (Intrinsics.areEqual(type, "appComponent")) {
            throw new EntityException("Shortcut is an app");
        }
        String packageName = sesameShortcut.packageName;
        String componentName = sesameShortcut.componentName;
        String className = null;
        // A flattened component string that cannot be parsed gives null, so className stays null
        // and only the package is used for the item lookup.
        ComponentName unflattenFromString = componentName == null ? null : ComponentName.unflattenFromString(componentName);
        if (unflattenFromString != null) {
            className = unflattenFromString.getClassName();
        }
        // Mask 8 keeps packageKey, packageName and className, and passes the current time as the
        // lookup time.
        int lookupItemIdWithDefaults = lookupItemIdWithDefaults(shortcutCreator, packageKey, packageName, className, 8);

        // Query-like types later get bit 256, which makes resolveIcon draw a search icon instead
        // of an app or action icon.
        boolean isQuery = Intrinsics.areEqual(type, "quickSearch")
                || Intrinsics.areEqual(type, "tempDeepLink")
                || Intrinsics.areEqual(type, "suggestion");
        String label = sesameShortcut.plainLabel;
        // Only query types are capitalised, and only their first character: "weather" becomes
        // "Weather" under the default locale. Characters that are not lowercase are kept
        // unchanged.
        if (isQuery && label.length() > 0) {
            char charAt = label.charAt(0);
            label = (Character.isLowerCase(charAt) ? CharsKt.uppercase(charAt, Locale.getDefault()) : String.valueOf(charAt)) +
                    label.substring(1);
        }
        String packageOrEmpty = packageName == null ? "" : packageName;
        long currentTime = shortcutCreator.settings.getCurrentTime();

        Serializer serializer = shortcutCreator.labelFormatter;

        String format = serializer.format(label, true);
        String intentUri = shortcutAction.intent.toUri(0);
        Uri uri = sesameShortcut.iconUri;
        String iconUri = uri == null ? null : uri.toString();
        String shortcutType = sesameShortcut.type;
        int queryFlag = isQuery ? 256 : 0;
        // Bit 2 is set on every Sesame record, which is the bit setIconBitmap checks before it
        // produces an icon. Bit 256 is added for queries, so a query gets 258.
        int flags = 2 | queryFlag;
        long currentTimeMillis = System.currentTimeMillis();

        // The icon URI string goes where createFromIntent passes the resource name. resolveIcon
        // reads that field back and, for type 2, parses it as a Uri.
        ShortcutRecord parcelable = new ShortcutRecord(0, packageOrEmpty, className, currentTime, shortcutType, intentUri,
                "", label, format, flags, (byte[]) null, currentTimeMillis, 2, lookupItemIdWithDefaults, lookupItemIdWithDefaults,
                iconUri, null, 0, 1902848);

        // Icons are rendered immediately, so the record returned already carries its icon bytes.
        shortcutCreator.resolveIcon(parcelable);
        return parcelable;
    }


    public static ShortcutRecord createFromIntent(ShortcutCreator shortcutCreator, Intent intent) {
        IconResult bitmapPngHolder;
        AppRestarter.instance.getClass();
        // Throws unless each of the three extras reports the expected type for its key.
        if (!AppRestarter.hasExtraOfType(intent, "android.intent.extra.shortcut.INTENT", Intent.class) ||
                !AppRestarter.hasExtraOfType(intent, "android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.class) ||
                !AppRestarter.hasExtraOfType(intent, "android.intent.extra.shortcut.ICON", Bitmap.class)) {
            throw new EntityException("shortcut intent invalid");
        }
        Intent launchIntent = intent.getParcelableExtra("android.intent.extra.shortcut.INTENT");
        if (launchIntent == null) {
            throw new EntityException("launch intent null");
        }
        ComponentName component = launchIntent.getComponent();
        String componentPackage = component == null ? null : component.getPackageName();
        // An explicit component's package takes precedence, and the intent's own package is used
        // only when there is no component.
        String packageName = componentPackage != null ? componentPackage : launchIntent.getPackage();
        Drawable drawable = null;
        String iconResourceName = null;
        // A bitmap in the ICON extra wins. The ICON_RESOURCE extra is consulted only when there is
        // none, and only then is iconResourceName recorded.
        Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.shortcut.ICON");
        if (parcelableExtra instanceof Bitmap) {
            drawable = new BitmapInfo((Bitmap) parcelableExtra);
        } else {
            Parcelable parcelableExtra2 = intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
            if (parcelableExtra2 instanceof Intent.ShortcutIconResource) {
                Intent.ShortcutIconResource shortcutIconResource = (Intent.ShortcutIconResource) parcelableExtra2;
                iconResourceName = shortcutIconResource.resourceName;

                drawable = shortcutCreator.getIconProvider().loadShortcutIcon(shortcutIconResource);
            }
        }
        if (drawable != null) {
            // The drawable is rendered at its intrinsic size and kept as PNG bytes for the
            // record's original-icon field. If neither extra yielded a drawable, no bytes are
            // stored.
            bitmapPngHolder = new IconResult(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
        } else {
            bitmapPngHolder = null;
        }
        long currentTime = shortcutCreator.settings.getCurrentTime();
        String stringExtra = intent.getStringExtra("android.intent.extra.shortcut.NAME");
        // A missing NAME extra is fatal, so an unlabeled shortcut produces no record.
        if (stringExtra == null) {
            throw new EntityException("shortcut doesn't have a label");
        }
        // Mask 12 drops the component and uses the current time, so only the package can match;
        // with no package the id is 0.
        int lookupItemIdWithDefaults = lookupItemIdWithDefaults(shortcutCreator, null, packageName, null, 12);

        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is added before serialising so the
        // stored URI carries it.
        launchIntent.addFlags(268435456);
        String intentUri;
        String packageOrEmpty;
        // Any failure while turning the intent into a URI becomes an EntityException.
        try {
            intentUri = launchIntent.toUri(0);
            packageOrEmpty = packageName == null ? "" : packageName;
        } catch (Exception e) {
            throw new EntityException("shortcut intent couldn't be serialized.");
        }
        String format = shortcutCreator.labelFormatter.format(stringExtra, true);
        byte[] iconBytes = (bitmapPngHolder != null ? bitmapPngHolder.pngBytes : null);

        long currentTimeMillis = System.currentTimeMillis();

        ShortcutRecord parcelable = new ShortcutRecord(0, packageOrEmpty, null, currentTime, "", intentUri,
                "", stringExtra, format, 2, iconBytes, currentTimeMillis, 1, lookupItemIdWithDefaults,
                lookupItemIdWithDefaults, iconResourceName, null, 0, 1900800);
        shortcutCreator.resolveIcon(parcelable);
        return parcelable;
    }


    /**
     * Decodes the stored unbadged icon bytes and hands them to setIconBitmap. When the bytes are
     * missing or cannot be decoded, null is passed, which clears the icon.
     */
    public static final void applyIconBytes(ShortcutCreator shortcutCreator, ShortcutRecord shortcutRecord) {
        byte[] bArr = shortcutRecord.iconNotBadged;
        BitmapInfo bitmapInfo = null;
        if (bArr != null) {
            Bitmap bitmap = null;
            try {
                // decodeByteArray returns null for data it cannot decode, and the catch covers bad
                // offset or length arguments. Both cases leave bitmap null.
                bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, (BitmapFactory.Options) null);
            } catch (IllegalArgumentException unused) {
            }
            if (bitmap != null) {
                bitmapInfo = new BitmapInfo(bitmap);
            }
        }
        shortcutCreator.setIconBitmap(shortcutRecord, bitmapInfo);
    }

    /**
     * Both records must be type 0, or IllegalArgumentException is thrown. Launch intents, class
     * name, custom icon id and rank always come from the old record.
     */
    public static final void copyFields(ShortcutRecord oldItem, ShortcutRecord newItem) {
        boolean z = true;
        if (!((oldItem.type == 0) && (newItem.type == 0))) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int i = oldItem.flags;
        newItem.launchIntents = oldItem.launchIntents;
        newItem.className = oldItem.className;
        newItem.customIconId = oldItem.customIconId;
        // Bits 128 and 512 are ORed in from the old flags, and nothing is cleared. For example,
        // old 0x282 with new 0x04 gives 0x284.
        newItem.flags = (newItem.flags | (i & 128)) | (i & 512);

        // A custom icon replaces the freshly rendered icon bytes and color, so it outlives the
        // refresh.
        Long l = oldItem.customIconId;
        if (l != null) {
            newItem.icon = oldItem.icon;
            newItem.originalIconColor = oldItem.originalIconColor;
        }
        // The name the user gave (bit 128) and its search form are copied only when the old item
        // has bit 128 set. Without it, the new item keeps the name the system gave it.
        if ((i & 128) == 128) {
            newItem.label = oldItem.label;
            newItem.normalizedLabel = oldItem.normalizedLabel;
        }

        newItem.rank = oldItem.rank;
    }

    /**
     * Maps a ShortcutEntity onto a type-0 record, folds its state into flag bits, then renders its
     * icon through loadIcon.
     */
    public static final ShortcutRecord createFromItem(ShortcutCreator shortcutCreator, ShortcutEntity item, int itemType) {
        UserHandleHelper appRepository = shortcutCreator.settings;
        // The raw serial number is normalised through UserHandleHelper before it is stored with
        // the record.
        long serial = appRepository.normalizeSerial(item.getSerialNumber());
        CharSequence label = item.getLabel();
        String labelText = label == null ? null : label.toString();
        String title = item.getTitle();
        String packageName = item.getPackageName();
        ComponentName componentName = item.getComponentName();
        String className = componentName == null ? null : componentName.getClassName();
        String action = item.getId();
        Serializer serializer = shortcutCreator.labelFormatter;

        String format = serializer.format(title, true);
        // Only kept when the label differs from the title
        String distinctLabel = (!Intrinsics.areEqual(title, labelText)) ? labelText : null;
        boolean isPinned = item.isPinned();
        int pinnedFlag = isPinned ? 4 : 0;
        boolean isEnabled = item.isEnabled();
        int disabledFlag = (!isEnabled) ? 8 : 0;
        // The value of isImmutable sets bit 16. With pinned, disabled and dynamic all set, the
        // flags are 4 | 8 | 16 | 2 = 30.
        boolean isSuspended = item.isImmutable();
        int suspendedFlag = isSuspended ? 16 : 0;
        boolean isDynamic = item.isDynamic();
        int dynamicFlag = isDynamic ? 2 : 0;
        int flags = pinnedFlag | disabledFlag | suspendedFlag | dynamicFlag;


        int rank = item.getRank();
        Set<String> categories = item.getCategories();
        // Categories and intent URIs are each joined one per line. A limit of -1 means nothing is
        // cut, and empty inputs store "".
        String categoryText = categories.isEmpty() ? ""
                : CollectionsKt.joinToString(categories, "\n", "", "", -1, "...", null);
        Intent[] intents = item.getIntents();
        String intentText = intents.length != 0
                ? ArraysKt.joinToString(intents, "\n", "", "", -1, "...", (Function1<Intent, CharSequence>) intent -> intent.toUri(0)) : "";

        long lastUpdate = item.getTimestamp();

        // The item's own timestamp goes in the time position, where the other factories use
        // System.currentTimeMillis().
        ShortcutRecord shortcutEntity = new ShortcutRecord(0, packageName, className, serial, action, intentText,
                categoryText, title, format, flags, (byte[]) null, lastUpdate, 0, 0, 0,
                null, distinctLabel, rank, 1116416);

        // Must run after the record exists, because loadIcon checks its type and storeIcon writes
        // its icon fields.
        shortcutCreator.loadIcon(shortcutEntity, item);
        return shortcutEntity;
    }


    // Each set bit of mask replaces the matching argument with its default
    public static int lookupItemIdWithDefaults(ShortcutCreator sc, PackageKey packageKey, String packageName, String componentName, int mask) {
        return sc.lookupItemId(
                (mask & 1) != 0 ? null : packageKey,
                (mask & 2) != 0 ? null : packageName,
                (mask & 4) != 0 ? null : componentName,
                (mask & 8) != 0 ? sc.settings.getCurrentTime() : 0L);
    }

    /**
     * Returns the first match, trying in order: packageKey at its user's start time, then the
     * package plus component at fallbackTime, then the first id for the package at fallbackTime.
     * It returns 0 when nothing matches or packageName is null.
     */
    public final int lookupItemId(PackageKey packageKey, String packageName, String componentName, long fallbackTime) {

        AppDao appDao = db.getSaveQueue();
        if (packageKey != null) {
            // A packageKey hit returns at once, even if packageName or componentName would match
            // other items.
            Integer itemId = appDao.getId(packageKey.getPackageName(), packageKey.getClassName(), settings.getUserStartTime(packageKey.user));
            if (itemId != null) {
                return itemId.intValue();
            }
        }
        if (packageName == null) {
            return 0;
        }
        if (componentName != null) {
            Integer componentItemId = appDao.getId(packageName, componentName, fallbackTime);
            if (componentItemId != null) {
                return componentItemId.intValue();
            }
        }
        int[] itemIds = appDao.getIdsByPackage(packageName, fallbackTime);

        // An empty id array gives null and therefore 0. Otherwise the first id returned by
        // getIdsByPackage is used.
        Integer firstId = (itemIds.length == 0 ? 1 : 0) != 0 ? null : Integer.valueOf(itemIds[0]);

        return firstId != null ? firstId.intValue() : 0;
    }

    /**
     * Resolved from iconProvider on each call rather than cached in a field.
     */
    public final IconCacheHandle getIconProvider() {
        return iconProvider.getIconCache();
    }

    /**
     * Fills icon and originalIconColor only for records with bit 2 and a non-null drawable, and
     * clears both otherwise. With a custom icon id, a missing IconEntity or icon request returns
     * early and leaves the existing icon untouched.
     */
    public final void setIconBitmap(ShortcutRecord shortcutRecord, Drawable drawable) {
        boolean isDynamic = (shortcutRecord.flags & 2) == 2;
        AppIdentity appIdentity = null;
        if (isDynamic && drawable != null) {
            Long serial = shortcutRecord.customIconId;
            if (serial != null) {
                IconEntity componentEntry = iconPackHolder.getById(serial);
                if (componentEntry == null) {
                    return;
                }
                appIdentity = getIconProvider().createIconRequest(componentEntry);
                if (appIdentity == null) {
                    return;
                }
            }
            // The request from the custom icon entry, or null without one, is passed with the
            // record and current reshape setting so the cache can build the final bitmap.
            Bitmap bitmap = getIconProvider().getIconBitmap(drawable, shortcutRecord, appIdentity, scopeHolder.getIconProvider(),
                    activityInfoResolver, clock.isReshapeNonAdaptiveIcons());

            IconResult bitmapPngHolder = new IconResult(bitmap);
            shortcutRecord.icon = bitmapPngHolder.pngBytes;
            // The encoded result's size field is what gets stored as originalIconColor.
            shortcutRecord.originalIconColor = bitmapPngHolder.size;
            return;
        }
        shortcutRecord.icon = null;
        shortcutRecord.originalIconColor = 0;
    }

    /**
     * Accepts only type-0 records. The icon is taken from the entity at the icon provider's
     * density, so it matches the screen the cache renders for.
     */
    public final void loadIcon(ShortcutRecord shortcutRecord, ShortcutEntity shortcutInfo) {
        if (!((shortcutRecord.type == 0))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Drawable icon = shortcutInfo.getIcon(iconProvider.getDensityDpi());

        storeIcon(shortcutRecord, icon);
    }


    /**
     * Picks a drawable by type: 1 for a legacy resource icon or stored bytes, 2 for a search,
     * action or URI icon, and 3 for a tinted folder. Other values throw SwitchCaseException, and
     * the result always goes through storeIcon.
     */
    public final void resolveIcon(ShortcutRecord shortcutRecord) {
        int i = shortcutRecord.type;
        if (!((i != 0))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (i == 0) {
            throw new IllegalArgumentException("This method cannot be used to get an up-to-date nougat shortcut");
        }


        BitmapInfo bitmapInfo = null;
        Drawable drawable;
        String packageName = shortcutRecord.packageName;
        String iconResourceName = shortcutRecord.iconRes;
        if (i != 1) {
            Context context = this.context;
            if (i != 2) {
                if (i != 3) {
                    throw new SwitchCaseException(i);
                }
                // iconColor is read as the folder tint here, before storeIcon overwrites it with
                // the encoded result.
                int tint = shortcutRecord.iconColor;
                int color = ContextCompat.getColor(context, R.color.background_light);
                Drawable folderDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_folder_filled_with_padding_36dp);


                folderDrawable.setTint(tint);
                // The folder is wrapped twice: ScrollbarIcon adds a light shadow, then
                // IconBackgroundDrawable places it on the light background color.
                ScrollbarIcon scrollbarIcon = new ScrollbarIcon(folderDrawable, 8, 3, 3, ContextCompat.getColor(context, R.color.shadow_light), 1.0f, false);

                drawable = new IconBackgroundDrawable(this.context, scrollbarIcon, 0, color, 1.0f, 4);

            } else {
                boolean isQuery = (shortcutRecord.flags & 256) == 256;
                DatabaseSaveManager databaseSaveManager = this.iconLoader;

                if (isQuery) {
                    Object colorUtils = ResourceManagerInternal.get();
                    drawable = databaseSaveManager.tintIcon(AppCompatResources.getDrawable(context, R.drawable.ic_search_24dp), packageName);
                } else {
                    String action = shortcutRecord.shortcutId;
                    // A non-empty shortcut id other than "open" selects an action icon. Otherwise
                    // the stored icon string is parsed as a Uri and resolved together with the
                    // label and package.
                    drawable = action.length() > 0 && !Intrinsics.areEqual(action, "open")
                            ? databaseSaveManager.getActionIcon(action, packageName)
                            : databaseSaveManager.resolveDrawable(iconResourceName != null ? Uri.parse(iconResourceName) : null,
                            shortcutRecord.label, packageName);
                }
            }
        } else {
            // The legacy path tries the named resource from the shortcut's package first and falls
            // back to decoding originalIcon. If both fail, the drawable stays null.
            if (iconResourceName != null) {
                Intent.ShortcutIconResource shortcutIconResource = new Intent.ShortcutIconResource();
                shortcutIconResource.packageName = packageName;
                shortcutIconResource.resourceName = iconResourceName;

                drawable = getIconProvider().loadShortcutIcon(shortcutIconResource);
            } else {
                drawable = null;
            }
            if (drawable == null) {
                byte[] bArr2 = shortcutRecord.originalIcon;
                if (bArr2 != null) {
                    Bitmap bitmap2 = null;
                    try {
                        bitmap2 = BitmapFactory.decodeByteArray(bArr2, 0, bArr2.length, (BitmapFactory.Options) null);
                    } catch (IllegalArgumentException unused2) {
                    }
                    if (bitmap2 != null) {
                        bitmapInfo = new BitmapInfo(bitmap2);
                    }
                }
                drawable = bitmapInfo;
            }
        }
        storeIcon(shortcutRecord, drawable);
    }

    /**
     * Ensures a drawable by falling back to a link icon tinted for the record's package. It
     * renders that drawable for the current user, storing the PNG as iconNotBadged and the size as
     * iconColor, then passes the same rendered bitmap to setIconBitmap.
     */
    public final void storeIcon(ShortcutRecord shortcutRecord, Drawable drawable) {
        Drawable drawable2 = drawable;
        if (drawable2 == null) {
            Object colorUtils = ResourceManagerInternal.get();
            drawable2 = AppCompatResources.getDrawable(this.context, R.drawable.ic_link_diagonal);
            DatabaseSaveManager databaseSaveManager = this.iconLoader;
            String str = shortcutRecord.packageName;
            drawable2 = databaseSaveManager.tintIcon(drawable2, str);
        }
        UserHandle user = settings.getCurrentUser();
        // enabled is the reshape setting captured when this creator was built.
        BitmapInfo createBitmapInfo = getIconProvider().createBitmapInfo(drawable2, user, enabled);

        IconResult encodeIcon = getIconProvider().wrapIconEntry(createBitmapInfo, user, false, false);
        shortcutRecord.iconNotBadged = encodeIcon.pngBytes;
        shortcutRecord.iconColor = encodeIcon.size;
        // Called last, so the icon field is derived from the same rendered bitmap as
        // iconNotBadged.
        setIconBitmap(shortcutRecord, createBitmapInfo);
    }

    /**
     * Empty; the class's helpers are static methods on the outer class instead.
     */
    public static final class Companion {}
}
