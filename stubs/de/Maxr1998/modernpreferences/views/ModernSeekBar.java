/*
 * Stand-in for Modern Android Preferences' seek bar view (see Preference): a SeekBar that can mark
 * a default position on its track and, when asked, a tick at every step.
 */
package de.Maxr1998.modernpreferences.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

public class ModernSeekBar extends SeekBar {

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markRadius;
    private Integer defaultProgress;
    private boolean hasTickMarks = true;

    public ModernSeekBar(Context context) {
        this(context, null);
    }

    public ModernSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorControlNormal, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            markPaint.setColor(accent.data);
        } else {
            markPaint.setColor(0xff808080);
        }
    }

    /** The progress to mark as the default; null marks none. */
    public void setDefault(Integer progress) {
        defaultProgress = progress;
        invalidate();
    }

    public Integer getDefault() {
        return defaultProgress;
    }

    /** Whether a tick is drawn at every step of the track. */
    public void setHasTickMarks(boolean hasTickMarks) {
        this.hasTickMarks = hasTickMarks;
        invalidate();
    }

    public boolean getHasTickMarks() {
        return hasTickMarks;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        if (max > 0) {
            float left = getPaddingLeft();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float centerY = getHeight() / 2f;
            if (hasTickMarks) {
                for (int step = 0; step <= max; step++) {
                    canvas.drawCircle(left + width * step / max, centerY, markRadius, markPaint);
                }
            } else if (defaultProgress != null) {
                canvas.drawCircle(left + width * defaultProgress / max, centerY, markRadius * 2, markPaint);
            }
        }
        super.onDraw(canvas);
    }
}
