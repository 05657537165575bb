/*
 * Extends the progress bar helper for a SeekBar. It reads the thumb, the tick mark drawable and
 * the tick tint list and mode from styled attributes, applies that tint to the tick mark, and
 * draws the tick mark once per step across the track. loadFromAttributes must run first to set the
 * tick mark and tint fields that applyTickTint and drawTicks use.
 */
package app.di;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import dralalio.launcher.R;

public final class TintedSeekBarHelper extends ProgressBarHelper {
    public final SeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * These flags record whether a tint was given at all, so a null tint list or mode can still be
     * applied on purpose.
     */
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;

    public TintedSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTickTint || this.hasTickTintMode)) {
            // Mutating before wrapping keeps the tint off other users of the same drawable's
            // shared state.
            Drawable wrap = DrawableHelper.wrap(drawable.mutate());
            this.tickMark = wrap;
            if (this.hasTickTint) {
                DrawableHelper.Api21Helper.setTintList(wrap, this.tickTintList);
            }
            if (this.hasTickTintMode) {
                DrawableHelper.Api21Helper.setTintMode(this.tickMark, this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                // A stateful tint picks its colour from the state, so the current seek bar state
                // is copied in.
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // The caller's defStyleAttr is ignored, and seekBarStyle is always used as the default
        // style.
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        SeekBar seekBar = this.seekBar;
        StyledAttributes obtainStyledAttributes = StyledAttributes.obtainStyledAttributes(seekBar.getContext(), attributeSet, KoinGlobals.seekBarAttrs, R.attr.seekBarStyle);
        ViewCompatHelper.applyAttributes(seekBar, seekBar.getContext(), KoinGlobals.seekBarAttrs, attributeSet, obtainStyledAttributes.typedArray, R.attr.seekBarStyle);
        // Index 0 holds the thumb, 1 the tick mark, 2 the tick tint list and 3 the tick tint mode.
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable trackDrawable = obtainStyledAttributes.getTrackDrawable(1);
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            // Detaching the old tick mark stops it from invalidating this seek bar.
            oldTickMark.setCallback(null);
        }
        this.tickMark = trackDrawable;
        if (trackDrawable != null) {
            trackDrawable.setCallback(seekBar);
            DrawableHelper.setLayoutDirection(trackDrawable, ViewCompatHelper.LayoutHelper.getLayoutDirection(seekBar));
            if (trackDrawable.isStateful()) {
                trackDrawable.setState(seekBar.getDrawableState());
            }
            // This runs before the tint attributes below are read, so it only uses tint set
            // earlier; the call after recycle applies the new values.
            applyTickTint();
        }
        seekBar.invalidate();
        if (obtainStyledAttributes.hasValue(3)) {
            // An unknown mode value falls back to the mode held so far.
            this.tickTintMode = TintModes.parse(obtainStyledAttributes.getInt(3, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        if (obtainStyledAttributes.hasValue(2)) {
            this.tickTintList = obtainStyledAttributes.getColorStateList(2);
            this.hasTickTint = true;
        }
        obtainStyledAttributes.recycle();
        applyTickTint();
    }

    public final void drawTicks(Canvas canvas) {
        if (this.tickMark != null) {
            SeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // Ticks need at least two steps, so a max of 0 or 1 draws nothing.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size means the drawable has none, so a half-size of 1 (2
                // pixels) is used.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // A width of 300 with padding 20 on each side and max 4 gives a spacing of 65, so
                // ticks fall at 0, 65, 130, 195 and 260.
                float spacing = ((float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                // The origin moves to the left padding edge at vertical centre, where the tick
                // bounds are centred.
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                // Draws max + 1 ticks, one at each end of the track.
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
