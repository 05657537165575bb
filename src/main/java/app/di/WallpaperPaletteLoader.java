/*
 * Builds a theme palette from the current wallpaper as a coroutine body, returning null when none
 * can be made. It first tries WallpaperColors, either the copy held by the source or one fetched
 * from the system. If that yields nothing, it samples an image instead: the static wallpaper, a
 * live wallpaper's thumbnail, or Muzei's current artwork. A seed colour is then picked, preferring
 * a matching system accent shade when dynamic colours exist. ThemePalette is built from that seed
 * and returned together with the dark-text and dark-theme flags taken from the colour hints.
 */
package app.di;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class WallpaperPaletteLoader extends SuspendLambda implements Function2 {
   public final WallpaperSource source;

   public WallpaperPaletteLoader(WallpaperSource source, ResultCallback4<? super WallpaperPaletteLoader> continuation) {
      super(2, (ResultCallback4) continuation);
      this.source = source;
   }

   @Override
   public final ResultCallback4<Unit> create(Object value, ResultCallback4<?> completion) {
      // Each start gets a new instance sharing the same source, so runs do not share coroutine
      // state.
      return (ResultCallback4<Unit>) (ResultCallback4) new WallpaperPaletteLoader(this.source, (ResultCallback4) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A fresh coroutine is built through create and its body runs immediately with Unit as
      // input.
      return ((WallpaperPaletteLoader) (Object) this.create((CoroutineScope) scope, (ResultCallback4) completion))
            .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // This rethrows if the coroutine was resumed with a failure result.
      ResultChecks.throwOnFailure(result);
      WallpaperSource source = this.source;
      WallpaperColors colors = source.wallpaperColors;
      WallpaperManager wallpaperManager = source.wallpaperManager;
      WallpaperSource.ExtractedWallpaperColors extracted = null;
      // When the flag is off, the WallpaperColors path is skipped and colours can come only from
      // image sampling below.
      if (BuildFlags.wallpaperColorsAvailable) {
         try {
            if (colors == null) {
               colors = WallpaperColorsCompat.getSystemColors(wallpaperManager);
            }
            if (colors != null) {
               int primary = colors.getPrimaryColor().toArgb();
               Color secondaryColor = colors.getSecondaryColor();
               Integer secondary = secondaryColor != null ? Integer.valueOf(secondaryColor.toArgb()) : null;
               Color tertiaryColor = colors.getTertiaryColor();
               Integer tertiary = tertiaryColor != null ? Integer.valueOf(tertiaryColor.toArgb()) : null;
               int colorHints;
               // If getColorHints fails, the failure is logged and the hints default to 0. The
               // dark-text and dark-theme flags then both end up false.
               try {
                  colorHints = colors.getColorHints();
               } catch (Exception e) {
                  ErrorLog.logWithMessage(e, "getColorHints not available");
                  colorHints = 0;
               }
               extracted = new WallpaperSource.ExtractedWallpaperColors(primary, secondary, tertiary, colorHints);
            }
         } catch (SecurityException e) {
            ErrorLog.log(e);
         }
      }

      Context context = source.context;
      // Without system colours, sample the wallpaper image itself.
      if (extracted == null) {
         WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
         Drawable drawable;
         // A null WallpaperInfo means a static wallpaper. Its drawable is read only when the
         // WallpaperColors flag is off. With the flag on and no colours found, nothing is sampled
         // and the result is null.
         if (wallpaperInfo == null) {
            if (!BuildFlags.wallpaperColorsAvailable) {
               try {
                  drawable = wallpaperManager.getDrawable();
               } catch (Exception e) {
                  drawable = null;
               }
            } else {
               drawable = null;
            }
         } else if (!Equality.areEqual(wallpaperInfo.getPackageName(), "net.nurik.roman.muzei")) {
            // Live wallpapers other than Muzei contribute their thumbnail, which may itself be
            // null.
            drawable = wallpaperInfo.loadThumbnail(context.getPackageManager());
         } else {
            // Muzei serves its current artwork through a content provider.
            try {
               Uri artworkUri = MuzeiArtworkContract.CONTENT_URI;
               // On the main thread this throws, and the catch below turns that into a null
               // drawable, so the provider stream is only decoded off the main thread.
               if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                  throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
               }
               Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(artworkUri));
               if (bitmap != null) {
                  drawable = new BitmapDrawable(null, bitmap);
               } else {
                  drawable = null;
               }
            } catch (Throwable e) {
               drawable = null;
            }
         }

         // Every break leaves extracted null, which makes the method return null at the check
         // below.
         extraction: {
            if (drawable == null) {
               break extraction;
            }
            BitmapPalette palette;
            if (drawable instanceof BitmapDrawable) {
               // A recycled bitmap can no longer be read, so it is skipped.
               if (((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                  break extraction;
               }
               try {
                  palette = BitmapPalette.fromBitmap(((BitmapDrawable) drawable).getBitmap());
               } catch (Exception e) {
                  break extraction;
               }
            } else {
               // Non-bitmap drawables are rendered into a temporary ARGB bitmap sized by
               // BitmapPalette.scaledSize. Without a positive intrinsic size, 112×112 is used. The
               // bitmap is recycled once the palette has its colours.
               int intrinsicWidth = drawable.getIntrinsicWidth();
               int intrinsicHeight = drawable.getIntrinsicHeight();
               if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                  intrinsicWidth = 112;
                  intrinsicHeight = 112;
               }
               Size size = BitmapPalette.scaledSize(intrinsicWidth, intrinsicHeight);
               Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
               drawable.draw(canvas);
               palette = BitmapPalette.fromBitmap(bitmap);
               bitmap.recycle();
            }
            ArrayList<Integer> paletteColors;
            // The first palette colour becomes primary. The second and third are taken only when
            // present, so a two-colour palette gives a null tertiary.
            extracted = new WallpaperSource.ExtractedWallpaperColors(palette.colors.get(0).intValue(),
                  (paletteColors = palette.colors).size() < 2 ? null : paletteColors.get(1),
                  paletteColors.size() < 3 ? null : paletteColors.get(2),
                  palette.colorHints);
         }
         if (extracted == null) {
            return null;
         }
      }

      int seedColor;
      // With dynamic colours, the seed is the accent1 match from findMatchingSystemColor if there
      // is one, then the accent3 match, then the extracted primary colour.
      if (BuildFlags.dynamicColorsAvailable) {
         Integer accent1 = source.findMatchingSystemColor(extracted,
               new int[]{android.R.color.system_accent1_100, android.R.color.system_accent1_200,
               android.R.color.system_accent1_300, android.R.color.system_accent1_400,
               android.R.color.system_accent1_500, android.R.color.system_accent1_600,
               android.R.color.system_accent1_700, android.R.color.system_accent1_800,
               android.R.color.system_accent1_900});
         if (accent1 != null) {
            seedColor = accent1;
         } else {
            Integer accent3 = source.findMatchingSystemColor(extracted,
                  new int[]{android.R.color.system_accent3_100, android.R.color.system_accent3_200,
                  android.R.color.system_accent3_300, android.R.color.system_accent3_400,
                  android.R.color.system_accent3_500, android.R.color.system_accent3_600,
                  android.R.color.system_accent3_700, android.R.color.system_accent3_800,
                  android.R.color.system_accent3_900});
            if (accent3 != null) {
               seedColor = accent3;
            } else {
               seedColor = extracted.primaryColor;
            }
         }
      } else {
         seedColor = extracted.primaryColor;
      }
      // A zero seed ends with null instead of building a palette.
      if (seedColor == 0) {
         return null;
      }
      int opaqueSeed = ColorMath.withAlpha(seedColor, 255);
      // Hints always come from the extracted colours, whichever seed branch was taken.
      int colorHints = extracted.colorHints;
      ThemePalette themePalette = ThemePalette.Companion.fromSeedColor(context, opaqueSeed, colorHints);
      if (themePalette == null) {
         return null;
      }
      // Bit 1: supports dark text, bit 2: supports dark theme.
      boolean supportsDarkTheme = (colorHints & 2) == 2;
      // For example, hints 3 set both flags, and hints 0, as after a failed getColorHints, set
      // neither.
      return new WallpaperSource.PaletteOutput(themePalette, (colorHints & 1) == 1, supportsDarkTheme);
   }
}
