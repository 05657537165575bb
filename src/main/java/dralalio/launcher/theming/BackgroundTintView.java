package dralalio.launcher.theming;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.di.BackgroundTintAnimator;
import app.di.TintAnimatorListener;
import kotlin.math.MathKt;

public final class BackgroundTintView extends View {
    public static final Companion Companion = new Companion();

    public final ValueAnimator tintAnimator;
    public int tintColor;
    public boolean showTint;

    public static final class Companion {
    }

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Animates from 0 to the pixel size of 114.75 units over 300 ms. The listener maps each
        // step onto this view.
        ValueAnimator tintAnimator = ValueAnimator.ofInt(0, MathKt.roundToInt(114.75));
        tintAnimator.setDuration(300);

        tintAnimator.addUpdateListener(new TintAnimatorListener(this));

        this.tintAnimator = tintAnimator;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(tintColor);
    }

    @Override
    public void setBackgroundColor(int newColor) {
        // Takes the top byte of the colour, e.g. 0x80FF0000 gives 128.
        int currentAlpha = (tintColor >> 24) & 0xFF;

        // Fades only while the tint is shown and already visible. Otherwise the new colour is set
        // at once.
        if (currentAlpha != 0 && showTint) {
            ValueAnimator anim = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    new Object[]{Integer.valueOf(tintColor), Integer.valueOf(newColor)}
            );
            anim.setDuration(300);
            anim.addUpdateListener(new BackgroundTintAnimator(this));
            anim.start();
        } else {
            // The current alpha is kept, so only the show/hide animation changes transparency, not
            // the colour setter.
            tintColor = ColorUtils.setAlphaComponent(newColor, currentAlpha);
            invalidate();
        }
    }

    public final boolean getShowTint() {
        return showTint;
    }

    public final void setShowTint(boolean z) {
        // Leaves the animator untouched when nothing changes, so a running fade is not restarted.
        if (z == showTint) {
            return;
        }
        showTint = z;
        if (z) {
            tintAnimator.start();
        } else {
            // reverse() runs back from the current value, so a fade-in cut short turns around
            // smoothly.
            tintAnimator.reverse();
        }
    }
}
