/*
 * Immutable bundle of the settings that shape one image load: bitmap config and optional color
 * space, a size resolver, sample size, hardware and RGB565 permissions, exact-size flag, optional
 * cache key, resize, color and region options, target width and height, and EXIF orientation.
 * equals and hashCode walk every field in the same order, so instances can be compared by value
 * and used as hash keys. copyWithConfig builds a new instance that differs only in its bitmap
 * config and leaves the source untouched.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

public final class ImageLoadOptions {
   public final Context context;
   public final Bitmap.Config config;
   /**
    * May be null; hashCode treats null as 0.
    */
   public final ColorSpace colorSpace;
   public final SizeResolver transform;
   public final int sampleSize;
   public final boolean allowHardware;
   public final boolean allowRgb565;
   public final boolean requireExactSize;
   /**
    * May be null; hashCode treats null as 0.
    */
   public final String cacheKey;
   public final ResizeOptions resizeOptions;
   public final ColorOptions colorOptions;
   public final ImageRegion region;
   public final int width;
   public final int height;
   public final int exifOrientation;

   public ImageLoadOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeResolver transform, int sampleSize, boolean allowHardware, boolean allowRgb565, boolean requireExactSize, String cacheKey, ResizeOptions resizeOptions, ColorOptions colorOptions, ImageRegion region, int width, int height, int exifOrientation) {
      this.context = context;
      this.config = config;
      this.colorSpace = colorSpace;
      this.transform = transform;
      this.sampleSize = sampleSize;
      this.allowHardware = allowHardware;
      this.allowRgb565 = allowRgb565;
      this.requireExactSize = requireExactSize;
      this.cacheKey = cacheKey;
      this.resizeOptions = resizeOptions;
      this.colorOptions = colorOptions;
      this.region = region;
      this.width = width;
      this.height = height;
      this.exifOrientation = exifOrientation;
   }

   @Override
   public int hashCode() {
      // context, config, transform, resizeOptions, colorOptions and region are dereferenced
      // without a null check, so any of them being null makes hashCode throw NullPointerException.
      int contextHash = this.context.hashCode();
      int configHash = this.config.hashCode();
      int colorSpaceHash = 0;
      // Standard 31-multiplier accumulation: each step adds the next field's hash and multiplies
      // by 31, and int overflow simply wraps. For example, hashes 2 and 3 give (2*31+3)*31 = 2015
      // before the color space is added.
      int result = (contextHash * 31 + configHash) * 31;
      ColorSpace colorSpace = this.colorSpace;
      if (colorSpace != null) {
         colorSpaceHash = colorSpace.hashCode();
      }

      // A null color space adds 0 here but still takes its multiply step, so the field positions
      // stay aligned.
      result = (result + colorSpaceHash) * 31;
      int transformHash = this.transform.hashCode();
      result = (result + transformHash) * 31;
      // 1231 and 1237 are the hash codes of true and false
      result = ((((result + ColorMode.decrement(this.sampleSize)) * 31 + (this.allowHardware ? 1231 : 1237)) * 31 + (this.allowRgb565 ? 1231 : 1237)) * 31 + (this.requireExactSize ? 1231 : 1237)) * 31;
      String cacheKey = this.cacheKey;
      int cacheKeyHash = 0;
      if (cacheKey != null) {
         cacheKeyHash = cacheKey.hashCode();
      }

      // exifOrientation is the last term, so it is added without a trailing multiply by 31.
      result = (((((((((result + cacheKeyHash) * 31 + this.resizeOptions.hashCode()) * 31 + this.colorOptions.hashCode()) * 31 + this.region.hashCode()) * 31 + ColorMode.decrement(this.width)) * 31 + ColorMode.decrement(this.height)) * 31) + ColorMode.decrement(this.exifOrientation)));
      return result;
   }

   /**
    * Every field except config is read from options and passed to the constructor unchanged, so
    * the copy shares the same object references. Only config is replaced.
    */
   public static ImageLoadOptions copyWithConfig(ImageLoadOptions options, Bitmap.Config config) {
      Context context = options.context;
      ColorSpace colorSpace = options.colorSpace;
      SizeResolver transform = options.transform;
      int sampleSize = options.sampleSize;
      boolean allowHardware = options.allowHardware;
      boolean allowRgb565 = options.allowRgb565;
      boolean requireExactSize = options.requireExactSize;
      String cacheKey = options.cacheKey;
      ResizeOptions resizeOptions = options.resizeOptions;
      ColorOptions colorOptions = options.colorOptions;
      ImageRegion region = options.region;
      int width = options.width;
      int height = options.height;
      int exifOrientation = options.exifOrientation;
      return new ImageLoadOptions(context, config, colorSpace, transform, sampleSize, allowHardware, allowRgb565, requireExactSize, cacheKey, resizeOptions, colorOptions, region, width, height, exifOrientation);
   }

   @Override
   public boolean equals(Object other) {
      // Identity shortcut; returns true without comparing any fields.
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageLoadOptions)) {
         return false;
      } else {
         ImageLoadOptions that = (ImageLoadOptions)other;
         if (!EqualityUtils.areEqual(this.context, that.context)) {
            return false;
         } else if (this.config != that.config) {
            return false;
         } else {
            // ColorSpace is only compared from API 26 on
            if (Build.VERSION.SDK_INT >= 26 && !EqualityUtils.areEqual(this.colorSpace, that.colorSpace)) {
               return false;
            } else if (!EqualityUtils.areEqual(this.transform, that.transform)) {
               return false;
            } else if (this.sampleSize != that.sampleSize) {
               return false;
            } else if (this.allowHardware != that.allowHardware) {
               return false;
            } else if (this.allowRgb565 != that.allowRgb565) {
               return false;
            } else if (this.requireExactSize != that.requireExactSize) {
               return false;
            } else if (!EqualityUtils.areEqual(this.cacheKey, that.cacheKey)) {
               return false;
            } else if (!EqualityUtils.areEqual(this.resizeOptions, that.resizeOptions)) {
               return false;
            } else if (!EqualityUtils.areEqual(this.colorOptions, that.colorOptions)) {
               return false;
            } else if (!EqualityUtils.areEqual(this.region, that.region)) {
               return false;
            } else if (this.width != that.width) {
               return false;
            } else {
               // Both width and height must match, then the result depends on exifOrientation.
               return this.height != that.height ? false : this.exifOrientation == that.exifOrientation;
            }
         }
      }
   }
}
