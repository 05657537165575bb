/*
 * Turns icon requests and drawables into fixed-size square bitmaps for launcher items.
 * createIconRequest classifies an IconEntity into a request. getIconBitmap and resolveIconEntry
 * then try that request, a custom provider and the platform icon in turn, and hand the chosen
 * drawable to createBadgedBitmap. createBadgedBitmap may wrap the drawable in a badge, renders it
 * through drawIconToBitmap and adds the per-user badge. Every render goes through one shared
 * Canvas field, so the public entry points synchronize on the instance, and loadAppIcon overlays
 * the owning app's icon through BadgeOverlayDrawable.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.UserHandle;

import java.util.Set;

import dralalio.launcher.R;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IconLoader2 implements IconCacheHandle {
    /**
     * Package names whose shortcuts never get the app-icon overlay in getIconBitmap; the set is
     * built by SupportedPackagesSupplier on first access.
     */
    public static final Lazy restrictedPackages;
    public final Canvas canvas;
    public final Context context;
    public final CoroutineScopeHolder iconDatabase;
    /**
     * Screen density bucket chosen in the constructor; used to request platform icons and shortcut
     * resources at a resolution that covers iconSize.
     */
    public final int iconDpi;
    public final int iconSize;
    public final IconScaler iconScaler;
    public final PackageManager packageManager;
    public final ShadowBuilder shadowBuilder;
    public final UserHandleHelper userHelper;

    public static final Companion Companion = new Companion();

    static {
        Function0 supportedPackagesSupplier = SupportedPackagesSupplier.INSTANCE;
        restrictedPackages = LazyKt.lazy(supportedPackagesSupplier);
    }

    public IconLoader2(Context context, UserHandleHelper userHelper, CoroutineScopeHolder coroutineScopeHolder, int iconSize) {
        this.context = context;
        this.userHelper = userHelper;
        this.iconDatabase = coroutineScopeHolder;
        this.iconSize = iconSize;
        // Falls back to 640 when no bucket reaches iconSize; e.g. iconSize 100 picks 480, since
        // 480*48/160 = 144 ≥ 100 while 320 gives only 96.
        int i = 640;
        int[] iArr = { 120, 160, 213, 240, 320, 480, 640 };
        int i2 = 6;
        // Pick the smallest density bucket whose 48dp icon is at least iconSize pixels
        while (true) {
            // Walks the table from index 6 down to 0, so each later match is smaller and the last
            // one assigned wins.
            int i3 = i2 - 1;
            int i4 = iArr[i2];
            if (((i4 * 48.0f) / 160.0f) >= iconSize) {
                i = i4;
            }
            if (i3 < 0) {
                break;
            }
            i2 = i3;
        }
        this.iconDpi = i;
        this.packageManager = context.getPackageManager();
        this.iconScaler = new IconScaler(iconSize);
        this.shadowBuilder = new ShadowBuilder(iconSize);
        // One canvas is reused for every render, and drawIconToBitmap binds and unbinds its target
        // bitmap, so renders must not overlap; that is why the entry points take the instance
        // lock.
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        this.canvas = canvas;
    }

    @Override
    public final synchronized AppIdentity createIconRequest(IconEntity iconSpec) {
        // An empty source yields a text-only request and the "~dots~" marker a dots request;
        // otherwise a package request needs a non-null resource name, and without one no request
        // is made.
        String icon = iconSpec.sourceIppn;
        if (Intrinsics.areEqual(icon, "")) {
            return new ResultText(iconSpec.iconPackageName, iconSpec.iconClassName);
        }
        if (Intrinsics.areEqual(icon, "~dots~")) {
            return new DotsIconRequest(iconSpec.iconPackageName, "~dots~", iconSpec.iconClassName);
        }
        String packageName = iconSpec.iconResourceName;
        if (packageName == null) {
            return null;
        }
        return new PackageIconRequest(icon, packageName, iconSpec.iconPackageName, iconSpec.iconClassName);
    }

    public final Bitmap createBadgedBitmap(Drawable drawable, UserHandle user, boolean showBadge, boolean scalePackage) {
        Bitmap drawIconToBitmap;
        synchronized (this) {
            // On Android O and later, adaptive icons are rebuilt from their two layers as an
            // AdaptiveIconWrapper. Other drawables that are not already a badge or wrapper are
            // wrapped in a white BadgeDrawable only when showBadge is set, scaled to 0.7222222 of
            // the scaler factor, or of 1.0 without scalePackage.
            if (BuildFlags.isAtLeastO) {
                if (drawable instanceof AdaptiveIconDrawable) {
                    drawable = new AdaptiveIconWrapper(((AdaptiveIconDrawable) drawable).getBackground(), ((AdaptiveIconDrawable) drawable).getForeground());
                } else if (!(drawable instanceof BadgeDrawable) && !(drawable instanceof AdaptiveIconWrapper) && showBadge) {
                    float scale = scalePackage ? iconScaler.getScale(drawable) : 1.0f;
                    Context context = this.context;
                    drawable = new BadgeDrawable(context, drawable, ContextCompat.getColor(context, R.color.white), scale * 0.7222222f);
                }
            }
            drawIconToBitmap = drawIconToBitmap(drawable, scalePackage);
        }
        // The per-user badge is applied outside the lock. With no user, or a user in quiet mode,
        // the plain render is returned; otherwise the render is wrapped in a BitmapDrawable,
        // badged by the package manager and rasterized again at that drawable's intrinsic size.
        return (user == null || userHelper.isQuietModeEnabled(user)) ? drawIconToBitmap : toBitmap(packageManager.getUserBadgedIcon(new BitmapDrawable(context.getResources(), drawIconToBitmap), user));
    }

    @Override
    public final synchronized Bitmap getIconBitmap(Drawable drawable, ShortcutRecord shortcut, AppIdentity data, CustomIconProvider customIconProvider, ActivityInfoResolver resolvePackageInfo, boolean scalePackage) {
        // Sources are tried in order: the icon request, then the custom provider, then the given
        // drawable; a null from the request path falls through rather than failing.
        if (data != null) {
            Bitmap fromRequest = getIconFromRequest(shortcut, data, scalePackage, drawable);
            if (fromRequest != null) {
                return fromRequest;
            }
        }
        // shortcut.user is a serial number, turned into a UserHandle for badging custom icons.
        UserHandle userForSerial = userHelper.getUserForSerial(shortcut.user);
        Drawable loadIcon = customIconProvider != null ? customIconProvider.getIcon(this.context, shortcut, drawable, this.iconSize) : null;
        // An incomplete provider icon is final: it is rendered with scaling and returned without
        // the app overlay.
        if (loadIcon != null && !customIconProvider.isComplete()) {
            return createBadgedBitmap(loadIcon, userForSerial, false, true);
        }
        if (loadIcon != null) {
            drawable = createBitmapInfo(loadIcon, userForSerial, false);
        }
        String packageName = shortcut.packageName;
        int type = shortcut.type;
        // Shortcut types 1 and 3, and packages in restrictedPackages, keep the drawable as it is;
        // every other shortcut gets the owning app's icon overlaid.
        if (type != 3 && type != 1 && !((Set) restrictedPackages.getValue()).contains(packageName)) {
            drawable = loadAppIcon(drawable, new AppKey(packageName, userForSerial), shortcut.className, resolvePackageInfo);
        }
        // Rendered for the current user rather than the shortcut's user, with no badge and no
        // scaling.
        return createBadgedBitmap(drawable, userHelper.getCurrentUser(), false, false);
    }

    @Override
    public final synchronized Drawable loadAppIcon(Drawable icon, AppKey packageInfo, String str, ActivityInfoResolver packageResolver) {
        Drawable resolveInfo = null;
        if (str != null) {
            LauncherActivityInfo activity = packageResolver.resolve(new PackageKey(packageInfo, str));
            if (activity != null) {
                try {
                    // Asks for a density of about 0.444 of iconDpi, in step with the 0.444 factor
                    // below; e.g. iconDpi 480 gives (int)(213.12 + 1) = 214. Lookup failures leave
                    // the result null, so the application icon is tried next.
                    resolveInfo = activity.getIcon((int)((0.444f * iconDpi) + 1));
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
                }
            }
        }
        if (resolveInfo == null) {
            String packageName = packageInfo.packageName;
            try {
                resolveInfo = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            // With neither icon available, the original drawable is returned unwrapped.
            if (resolveInfo == null) {
                return icon;
            }
        }
        Drawable appIconOverlay = resolveInfo;
        // createBitmapInfo passes true here as showBadge, so the app icon is badged and scaled
        // before it is combined with icon using factor 0.444.
        return new BadgeOverlayDrawable(icon, createBitmapInfo(appIconOverlay, packageInfo.user, true), 0.444f);
    }

    @Override
    public final synchronized Drawable loadShortcutIcon(Intent.ShortcutIconResource iconResource) {
        Drawable drawable = null;
        try {
            Resources resourcesForApplication = packageManager.getResourcesForApplication(iconResource.packageName);
            // With null type and package, getIdentifier only matches a fully qualified name of the
            // form package:type/entry; 0 means no match and the result stays null.
            int identifier = resourcesForApplication.getIdentifier(iconResource.resourceName, null, null);
            if (identifier != 0) {
                drawable = resourcesForApplication.getDrawableForDensity(identifier, iconDpi, null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return drawable;
    }

    public final Bitmap getIconFromRequest(ShortcutRecord shortcut, AppIdentity data, boolean badge, Drawable drawable) {
        Drawable icon;
        boolean z = false;
        // Dots requests must carry the "~dots~" version, else IllegalArgumentException; their
        // drawable is decoded through an icon pack editor from the database holder.
        if (data instanceof DotsIconRequest) {
            if (!Intrinsics.areEqual(data.getVersion(), "~dots~")) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            IconPackEditor decoder = iconDatabase.createIconPackEditor();
            icon = IconDecoder.decode(new DecodeRequest(shortcut, decoder));
        } else if (data instanceof ActivityIconRequest) {
            icon = ((ActivityIconRequest) data).loadDrawable(iconDatabase);
        } else {
            // A text-only request skips badging and scaling: the supplied drawable is rasterized
            // at its intrinsic size. Any other request type throws.
            if (!(data instanceof ResultText)) {
                throw new NoWhenBranchMatchedException();
            }
            return toBitmap(drawable);
        }
        // null tells getIconBitmap to fall back to its other sources.
        if (icon == null) {
            return null;
        }
        UserHandle userForSerial = userHelper.getUserForSerial(shortcut.user);
        if ((data instanceof ResultText) && badge) {
            z = true;
        }
        return createBadgedBitmap(icon, userForSerial, z, true);
    }

    /**
     * Callers must hold the instance lock, as createBadgedBitmap does, since the shared canvas is
     * rebound here. The output is always iconSize by iconSize in ARGB_8888.
     */
    public final Bitmap drawIconToBitmap(Drawable drawable, boolean applyScale) {
        float intrinsicHeight = drawable.getIntrinsicHeight();
        // For any positive intrinsic height the ratio is 1.0, so the drawable fills the whole
        // square.
        float intrinsicWidth = intrinsicHeight <= 0.0f ? drawable.getIntrinsicWidth() / intrinsicHeight : 1.0f;
        int width = this.iconSize;
        if (intrinsicWidth < 1.0f) {
            width = (int) (((float) width) * intrinsicWidth);
        }
        int i = this.iconSize;
        if (intrinsicWidth > 1.0f) {
            i = (int) (i / intrinsicWidth);
        }
        // PaintDrawables report the computed size as their intrinsic size. Bitmaps with no density
        // (0) are given the display density so they are not drawn at the wrong scale.
        if (drawable instanceof PaintDrawable) {
            PaintDrawable paintDrawable = (PaintDrawable) drawable;
            paintDrawable.setIntrinsicWidth(width);
            paintDrawable.setIntrinsicHeight(i);
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && bitmap.getDensity() == 0) {
                bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
            }
        }
        int i2 = this.iconSize;
        Bitmap bitmap2 = Bitmap.createBitmap(i2, i2, Bitmap.Config.ARGB_8888);
        this.canvas.setBitmap(bitmap2);
        float scale = applyScale ? this.iconScaler.getScale(drawable) : 1.0f;
        // Scales about the centre using integer halves; e.g. iconSize 192 with scale 0.9 shrinks
        // the icon around (96, 96).
        this.canvas.scale(scale, scale, this.iconSize / 2, this.iconSize / 2);
        int width2 = this.canvas.getWidth();
        int height = this.canvas.getHeight();
        if (intrinsicWidth == 1.0f) {
            drawable.setBounds(0, 0, width2, height);
        } else if (intrinsicWidth > 1.0f) {
            float f = height;
            float f2 = f / intrinsicWidth;
            int i3 = (int) ((f - f2) / 2.0f);
            drawable.setBounds(0, i3, width2, i3 + ((int) f2));
        } else if (intrinsicWidth < 1.0f) {
            float f3 = width2;
            float f4 = f3 / intrinsicWidth;
            int i4 = (int) ((f3 - f4) / 2.0f);
            drawable.setBounds(i4, 0, i4 + ((int) f4), height);
        }
        drawable.draw(this.canvas);
        // Detaching the bitmap keeps later renders from drawing into this result.
        this.canvas.setBitmap(null);
        // AppMarker icons get a shadow: a snapshot of the render serves as the shadow source while
        // the canvas draws back into the original, under the shadow builder's own lock.
        if (drawable instanceof AppMarker) {
            this.canvas.setBitmap(bitmap2);
            ShadowBuilder shadowBuilder = this.shadowBuilder;
            Bitmap bitmapCopy = Bitmap.createBitmap(bitmap2);
            Canvas canvas2 = this.canvas;
            synchronized (shadowBuilder) {
                shadowBuilder.applyShadow(bitmapCopy, shadowBuilder.size, canvas2);
            }
            this.canvas.setBitmap(null);
        }
        return bitmap2;
    }

    @Override
    public final synchronized BitmapInfo createBitmapInfo(Drawable icon, UserHandle user, boolean scalePackage) {
        // The scalePackage argument becomes showBadge, and scaling is always on.
        return new BitmapInfo(createBadgedBitmap(icon, user, scalePackage, true));
    }

    public final synchronized IconResult resolveIconEntry(PackageKey packageKey, Function0<? extends Drawable> function0, CustomIconProvider customIconProvider, AppIdentity data, boolean scalePackage) {
        Drawable loadIcon;
        boolean z = false;
        // Dots requests use the provider registered for the request's version; a missing provider
        // leaves the icon null for the fallbacks below.
        if (data instanceof DotsIconRequest) {
            CustomIconProvider provider = iconDatabase.getIconProviderFor(((DotsIconRequest) data).version);
            loadIcon = provider != null ? provider.loadIcon(context, packageKey, function0, iconSize) : null;
        } else if (data instanceof ActivityIconRequest) {
            loadIcon = ((ActivityIconRequest) data).loadDrawable(iconDatabase);
        } else if (data instanceof ResultText) {
            // A text-only request goes straight to the platform icon and returns null if there is
            // none.
            loadIcon = function0.invoke();
            if (loadIcon == null) {
                return null;
            }
            z = true;
        } else {
            loadIcon = null;
        }
        // Fallback chain: the custom provider, then the supplier. A platform icon from either
        // supplier path sets z, so it is badged when scalePackage is true.
        if (loadIcon == null) {
            loadIcon = customIconProvider != null ? customIconProvider.loadIcon(context, packageKey, function0, iconSize) : null;
            if (loadIcon == null) {
                loadIcon = function0.invoke();
                if (loadIcon == null) {
                    return null;
                }
                z = true;
            }
        }
        // z && scalePackage becomes showBadge, and scaling is always on.
        return wrapIconEntry(loadIcon, packageKey.user, z && scalePackage, true);
    }

    @Override
    public final synchronized IconResult wrapIconEntry(Drawable drawable, UserHandle user, boolean showBadge, boolean scalePackage) {
        return new IconResult(createBadgedBitmap(drawable, user, showBadge, scalePackage));
    }

    @Override
    public final synchronized IconResult getIconFromActivity(LauncherActivityInfo activityInfo, CustomIconProvider customIconProvider, AppIdentity data, boolean scalePackage) {
        // Loads the activity icon lazily at iconDpi, so the lookup only happens for text requests
        // or when earlier sources give nothing; lookup failures return null.
        final class ActivityIconSupplier extends Lambda<Drawable> implements Function0<Drawable> {
            public ActivityIconSupplier() {
                super(0);
            }

            @Override
            public final Drawable invoke() {
                Drawable drawable = null;
                try {
                    drawable = activityInfo.getIcon(IconLoader2.this.iconDpi);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
                }
                return drawable;
            }
        }
        return resolveIconEntry(PackageKey.Companion.fromInfo(activityInfo), new ActivityIconSupplier(), customIconProvider, data, scalePackage);
    }

    public static final class Companion {
    }

    /** core-ktx's Drawable.toBitmap() with its defaults: the intrinsic size, ARGB_8888. */
    private static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
