/*
 * Paint subclass whose constructors can preset anti-aliasing and a Porter-Duff transfer mode. Text
 * locale changes are dropped, and alpha is clamped to 0..255 before use. Below API level R the
 * alpha is written into the top byte of the color instead.
 */
package app.di;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int i) {
        super(i);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode, @SuppressWarnings("UnusedParameters") int unused) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Intentionally ignored.
    }

    @Override
    public final void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Apply the clamped alpha through the color, keeping the RGB part.
            a = Math.max(0, Math.min(255, a));
            // Example: a=300 clamps to 255, so color 0x80112233 keeps 0x112233 and becomes
            // 0xFF112233.
            setColor((getColor() & 0xFFFFFF) | (a << 24));
        } else {
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }
}
