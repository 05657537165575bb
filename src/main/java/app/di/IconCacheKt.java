/*
 * Manages the icon cache directory under the app's files dir and turns drawables into bitmaps.
 * clearCache deletes cached files, optionally only those that NameFilter accepts, and skips names
 * in a keep list. Both helpers catch every Throwable and pass it to CoroutineBuilders.reportError
 * instead of throwing.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class IconCacheKt {
    public static void clearCache(Context context, ArrayList arrayList, String str) {
        try {
            File cacheDir = getCacheDir(context);
            // An empty or null str lists every entry. Otherwise only the names that
            // NameFilter(str) accepts are listed.
            List mutableList = new LinkedList<>(Arrays.asList(TextUtils.isEmpty(str) ? cacheDir.listFiles() : cacheDir.listFiles(new NameFilter(str))));
            Iterator it = mutableList.iterator();
            while (it.hasNext()) {
                File file = (File) it.next();
                boolean isDirectory = file.isDirectory();
                // Hidden files are treated the same as directories, so neither is ever deleted.
                if (isDirectory || file.isHidden()) {
                    isDirectory = true;
                }
                boolean contains = arrayList.contains(file.getName());
                // Taking an entry off the list keeps it on disk. Only the entries still listed are
                // deleted in the second pass.
                if (isDirectory || contains) {
                    it.remove();
                }
            }
            Iterator it2 = mutableList.iterator();
            while (it2.hasNext()) {
                ((File) it2.next()).delete();
            }
        } catch (Throwable th) {
            CoroutineBuilders.reportError(th);
        }
    }

    public static File getCacheDir(Context context) {
        File file = new File(context.getFilesDir(), "sesame_lib/icon_cache");
        // mkdirs returns false when the directory already exists, so its result is ignored.
        file.mkdirs();
        return file;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        try {
            if (drawable instanceof BitmapDrawable) {
                // Returns the drawable's own bitmap rather than drawing it onto a new one.
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // 48dp fallback for drawables without an intrinsic size
            int fallbackSize = (int) (Resources.getSystem().getDisplayMetrics().density * 48.0F);
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Only a size of exactly 0 uses the fallback. An intrinsic size of -1 reaches
            // createBitmap, which throws, and the catch then returns null.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth == 0 ? fallbackSize : intrinsicWidth,
                    intrinsicHeight != 0 ? intrinsicHeight : fallbackSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Setting the bounds to the whole canvas scales the drawable to fill the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable th) {
            CoroutineBuilders.reportError(th);
            return null;
        }
    }
}
