/*
 * Pairs a bitmap with its PNG encoding and a colour value derived from it, all computed once in
 * the constructor. If encoding throws, the bytes are null and the colour field stays 0.
 */
package app.di;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import timber.log.Timber;

public final class IconResult {
    public final Bitmap bitmap;
    public final byte[] pngBytes;
    public final int size;

    public IconResult(Bitmap bitmap) {
        byte[] bArr;
        this.bitmap = bitmap;
        try {
            // Presizing to four bytes per pixel (48×48 gives 9216) lets the stream hold a PNG up
            // to the raw pixel size without growing.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Timber.e(e, "Could not write bitmap");
            bArr = null;
        }
        this.pngBytes = bArr;
        // The field named size holds the value of ColorUtils.dominantColor for the bitmap, not a
        // byte count.
        this.size = this.pngBytes == null ? 0 : ColorUtils.dominantColor(this.bitmap);
    }
}
