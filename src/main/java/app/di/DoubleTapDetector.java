package app.di;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The scrollbar's double tap (ScrollbarView pairs two touches within 300 ms and the double-tap
 * slop): where and when the last tap was, and the screen whose double-tap gesture it serves; a
 * double tap counts only while that screen shows.
 */
public final class DoubleTapDetector {
    public final AppModule target;
    public final float tapSlop;
    public long lastTapTime;
    public float lastTapX;
    public float lastTapY;

    public DoubleTapDetector(Context context, AppModule target) {
        this.target = target;
        this.tapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
    }
}
