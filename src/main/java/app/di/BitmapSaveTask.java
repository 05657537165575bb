/*
 * Saves a bitmap as a full-quality PNG inside a coroutine body. When BuildFlags.isAtLeastQ is set,
 * it inserts a MediaStore image entry marked pending, streams the compressed bitmap into it and
 * then clears the pending mark. Otherwise it writes the file into the host's pictures directory,
 * replacing any file with the same name. create builds a fresh task for each call, and invoke runs
 * that task's body at once with Unit as the result.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.io.CloseableKt;
import timber.log.Timber;

public final class BitmapSaveTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ScreenshotSaver host;
    public final String fileName;
    public final Bitmap bitmap;

    public BitmapSaveTask(ScreenshotSaver host,
                   String fileName,
                   Bitmap bitmap,
                   Continuation<? super BitmapSaveTask> continuation) {
        // Arity 2 matches the two arguments of Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.host = host;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BitmapSaveTask(this.host, this.fileName, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension point, so one invokeSuspend call runs the whole save and
        // returns Unit.
        return ((BitmapSaveTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            ScreenshotSaver host = this.host;
            boolean useMediaStore = BuildFlags.isAtLeastQ;
            String fileName = this.fileName;
            Bitmap bitmap = this.bitmap;
            if (useMediaStore) {
                ContentResolver contentResolver = host.activity.getContentResolver();
                OutputStream outputStream = null;
                if (contentResolver != null) {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    values.put("mime_type", "image/png");
                    // A pending MediaStore entry stays hidden from other apps until the flag is
                    // cleared after the write.
                    values.put("is_pending", (Boolean) true);
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // Nothing is written when insert returns no uri or no stream can be opened for
                    // it.
                    if (uri != null && (outputStream = contentResolver.openOutputStream(uri)) != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            Unit unit = Unit.INSTANCE;
                            // The same values object is reused with is_pending set to false, so
                            // the update publishes the finished image.
                            values.put("is_pending", (Boolean) false);
                            contentResolver.update(uri, values, null, null);
                        } catch (Throwable error) {
                            // On failure, the stream is closed with the original error before that
                            // error moves on to the outer catch.
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(outputStream, error);
                            }
                        }
                        // On success, the stream is closed with a null error.
                        CloseableKt.closeFinally(outputStream, null);
                    }
                }
            } else {
                Lazy lazyHolder = host.picturesDir;
                ((File) lazyHolder.getValue()).mkdirs();
                File file = new File((File) lazyHolder.getValue(), fileName);
                // The old file is removed first, so saving under an existing name overwrites it.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileOutputStream, error);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached; it only lets the
            // compiler treat the path as ending here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass as unchecked. The declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }

}
