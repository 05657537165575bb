/*
 * Loads typefaces for font requests and reports failures as status codes instead of throwing. load
 * first checks a shared cache by key. On a miss it fetches font entries and folds the fetch status
 * and entry codes into one result code. Only when that code is 0 does it build the typeface and
 * cache it.
 */
package app.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TypefaceLoader {
    public static final TypefaceCache<String, Typeface> cache;
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final PendingMap<String, ArrayList<Consumer2<LoadResult>>> pendingRequests;

    /**
     * Status 0 pairs with a typeface; any other status leaves typeface null.
     */
    public static final class LoadResult {
        public final Typeface typeface;
        public final int status;

        @SuppressLint("WrongConstant")
        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            status = 0;
        }

        public LoadResult(int status) {
            typeface = null;
            this.status = status;
        }
    }

    static {
        // Typefaces are stored under the caller's key, so requests sharing a key share one
        // typeface whatever their style.
        cache = new TypefaceCache<>(16);
        // No core threads and at most one thread, so queued tasks run one at a time on a thread
        // that exits after 10 seconds idle.
        executor = new ThreadPoolExecutor(0, 1, 10_000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), new RejectHandler());
        executor.allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new PendingMap<>();
    }

    public static LoadResult load(String key, Context context, FontRequest request, int style) {
        TypefaceCache<String, Typeface> fontCache = cache;
        Typeface typeface = fontCache.get(key);
        if (typeface != null) {
            return new LoadResult(typeface);
        }
        FontResult fontResult;
        try {
            fontResult = FontFetcher.fetch(context, request);
        } catch (PackageManager.NameNotFoundException unused) {
            return new LoadResult(-1);
        }
        FontEntry[] entries = fontResult.entries;
        int statusCode = fontResult.statusCode;
        int result;
        // A fetch status of 0 with no entries yields 1, status 1 yields -2, and any other status
        // yields -3; entry codes [0, 2, -1] yield 2.
        if (statusCode == 0) {
            result = 1;
            if (entries != null && entries.length != 0) {
                result = 0;
                // The first entry with a non-zero code decides; negative codes become -3
                for (FontEntry entry : entries) {
                    int resultCode = entry.resultCode;
                    if (resultCode != 0) {
                        result = resultCode < 0 ? -3 : resultCode;
                        break;
                    }
                }
            }
        } else if (statusCode == 1) {
            result = -2;
        } else {
            result = -3;
        }
        if (result != 0) {
            return new LoadResult(result);
        }
        Typeface createTypeface = ResultSource.instance.createTypeface(context, entries, style);
        if (createTypeface != null) {
            fontCache.put(key, createTypeface);
            return new LoadResult(createTypeface);
        }
        // A null typeface from createTypeface is reported as -3, and nothing is cached.
        return new LoadResult(-3);
    }
}
