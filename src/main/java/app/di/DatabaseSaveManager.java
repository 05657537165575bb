/*
 * Builds icons for call, sms and email actions and for shortcuts, tinted with a color found by key
 * in the database's save queue. getActionIcon maps an action name to a bundled drawable and tints
 * it through tintIcon. resolveDrawable tries a content or android.resource URI first, then a
 * letter tile from the text, then a generic link badge. loadUriDrawable turns an android.resource
 * URI into a drawable from the named package's resources, or from the system's.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ThumbnailResult;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DatabaseSaveManager {
    public static final Companion Companion = new Companion();
    public final Context appContext;
    public final Database database;
    public final UserHandleHelper resolver;

    public static final class Companion {
    }

    public DatabaseSaveManager(Context appContext, Database database,
                               UserHandleHelper resolver) {
        this.appContext = appContext;
        this.database = database;
        this.resolver = resolver;
    }

    /**
     * Any name other than call, sms or email throws SwitchCaseException. This includes a string
     * whose hash matches a case but whose text differs. The tint color is looked up by str2.
     */
    public final BadgeDrawable getActionIcon(String str, String str2) {
        int iconRes;
        switch (str.hashCode()) {
            case 3045982:
                if (str.equals("call")) {
                    iconRes = R.drawable.ic_phone_24dp;
                    break;
                } else {
                    throw new SwitchCaseException(str);
                }
            case 114009:
                if (str.equals("sms")) {
                    iconRes = R.drawable.ic_chat_bubble_outline_24dp;
                    break;
                } else {
                    throw new SwitchCaseException(str);
                }
            case 96619420:
                if (str.equals("email")) {
                    iconRes = R.drawable.ic_mail;
                    break;
                } else {
                    throw new SwitchCaseException(str);
                }
            default:
                throw new SwitchCaseException(str);
        }
        return tintIcon(AppCompatResources.getDrawable(this.appContext, iconRes), str2);
    }

    public final Drawable resolveDrawable(Uri uri, String text,
                                          String str2) {
        Drawable resolvedDrawable = null;
        Context context = this.appContext;
        ContextCompat.getColor(context, R.color.sesame_shortcut_background_color);
        try {
            // A null uri, an unknown scheme, a null bitmap, or any Exception or OutOfMemoryError
            // while loading leaves resolvedDrawable null. That sends control on to the letter
            // fallback.
            if (uri != null) {
                String scheme = uri.getScheme();
                Drawable drawable = null;
                if (scheme != null) {
                    int hashCode = scheme.hashCode();
                    // Each hash branch is confirmed with equals, so only the exact schemes content
                    // and android.resource load anything.
                    if (hashCode != -368816979) {
                        if (hashCode == 951530617 && scheme.equals("content")) {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            drawable = bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
                        } else {
                            drawable = null;
                        }
                    } else {
                        Drawable drawable2;
                        if (scheme.equals("android.resource")) {
                            drawable2 = loadUriDrawable(context, uri);
                            // Resource drawables with commonIcon=true are tinted and badged like
                            // action icons. Others are wrapped in an InsetIcon with factor
                            // 0.9166667, and a null drawable stays null.
                            drawable = drawable2 != null ? uri.getBooleanQueryParameter("commonIcon", false) ? tintIcon(drawable2, str2) : new ThumbnailResult(drawable2, 0.9166667f) : null;
                        } else {
                            drawable = null;
                        }
                    }
                }
                resolvedDrawable = drawable;
            }
        } catch (Exception | OutOfMemoryError e) {
            resolvedDrawable = null;
        }if(resolvedDrawable!=null){
            return resolvedDrawable;
        }

        // A letter tile is used when the text yields a letter. Its letter color comes from
        // resolveColor or the default foreground, paired with the contrast color LetterPalette
        // computes after compute() runs.
        Character extractLetter = LetterExtractor.extractLetter(text);
        if (extractLetter != null) {
            Integer customColor = resolveColor(str2);
            int letterColor;
            if (customColor != null) {
                letterColor = customColor;
            } else {
                letterColor = ContextCompat.getColor(context, R.color.sesame_shortcut_foreground_color);
            }
            LetterPalette palette = new LetterPalette(letterColor);
            char letter = extractLetter;
            palette.compute();
            int contrastColor = palette.contrastColor;
            Pair<Integer, Integer> letterColors = new Pair<>(contrastColor, letterColor);
            return new LetterDrawable(letter, letterColors);
        }
        // The last resort when neither the URI nor the text gives an icon is a link glyph badged
        // with the default colors; str2 is ignored here.
        Drawable linkDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_link_diagonal);
        int color = ContextCompat.getColor(context, R.color.sesame_shortcut_foreground_color);
        int backgroundColor = ContextCompat.getColor(context, R.color.sesame_shortcut_background_color);
        Context context2 = this.appContext;
        resolvedDrawable = new BadgeDrawable(context2, linkDrawable, color, backgroundColor, 0.25f);
        return resolvedDrawable;
    }

    /**
     * Looks the key up with the resolver's current time. Returns null for a null key, a missing
     * entry or a stored 0; any other value, such as 0xFF2196F3, is returned unchanged.
     */
    public final Integer resolveColor(String str) {
        Integer num = null;
        if (str == null) {
            return null;
        }
        Integer registry = this.database.getSaveQueue().getIconColor(str, this.resolver.getCurrentTime());
        if (registry != null) {
            // A stored color of 0 means no color
            if (registry.intValue() != 0) {
                return registry;
            }
        }
        return num;
    }

    public final BadgeDrawable tintIcon(Drawable drawable, String str2) {
        // mutate() gives this drawable its own state, so badging and tinting do not alter other
        // drawables loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        Integer colorFunc = resolveColor(str2);
        Context context = this.appContext;
        int foregroundColor = colorFunc != null ? colorFunc.intValue() : ContextCompat.getColor(context, R.color.sesame_shortcut_foreground_color);
        int backgroundColor = ContextCompat.getColor(context, R.color.sesame_shortcut_background_color);
        // The foreground is adjusted against the background with factor 2.0 before both go into
        // the badge.
        return new BadgeDrawable(this.appContext, drawable, ColorUtils.adjustChroma(foregroundColor, backgroundColor, 2.0), backgroundColor, 0.25f);
    }

    /**
     * Accepts two URI shapes under an authority that names the package. One path segment must be a
     * numeric resource id, such as /2131230720. Two segments are a type and a name, such as
     * /drawable/ic_foo. Returns null when there is no authority.
     */
    public static Drawable loadUriDrawable(Context context, Uri uri) {
        String uriAuth = uri.getAuthority();
        if (uriAuth == null) {
            return null;
        }
        Context context2 = context;
        if (!Intrinsics.areEqual(uriAuth, context.getPackageName())) {
            // When that package cannot be opened, the app's own context is kept only if
            // ClassFilter2.matches accepts the authority. Otherwise IllegalArgumentException is
            // thrown.
            try {
                context2 = context.createPackageContext(uriAuth, 0);
            } catch (PackageManager.NameNotFoundException e) {
                if (!StringsKt.startsWith(uriAuth, context.getPackageName(), false)) {
                    throw new IllegalArgumentException("Failed to obtain context or unrecognized Uri format for: " + uri, e);
                }
            }
        }
        switch (uri.getPathSegments().size()) {
            case 1:
                List uriList = uri.getPathSegments();
                int parsedResId;
                try {
                    parsedResId = Integer.parseInt((String) uriList.get(0));
                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException("Unrecognized Uri format: " + uri, ex);
                }
                return ContextCompat.getDrawable(context2, parsedResId);
            case 2:
                List pathSegs = uri.getPathSegments();
                uriAuth = uri.getAuthority();
                String type = (String) pathSegs.get(0);
                String name = (String) pathSegs.get(1);
                Resources res = context2.getResources();
                int resId = res.getIdentifier(name, type, uriAuth);
                // A name the package lacks is retried in the system resources under the android
                // package. A result still at 0 means the resource was not found.
                if (resId == 0) {
                    res = Resources.getSystem();
                    resId = res.getIdentifier(name, type, "android");
                }
                if (resId == 0) {
                    throw new IllegalArgumentException("Failed to find resource id for: " + uri);
                }
                return ContextCompat.getDrawable(context2, resId);
            default:
                throw new IllegalArgumentException("Unrecognized Uri format: " + uri);
        }
    }
}
