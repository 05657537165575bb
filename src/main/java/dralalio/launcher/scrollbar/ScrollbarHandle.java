package dralalio.launcher.scrollbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.AnimationUpdateListener;
import app.DrawableUtils;
import app.di.ClockSource2;
import app.di.Dimension;
import app.di.FontScale;
import app.di.IconSection;
import app.di.TextSection;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

import dralalio.launcher.R;


/**
 * Round badge drawn next to the scrollbar that shows either the current section's text or its
 * icon.
 */
public final class ScrollbarHandle extends View implements KoinComponent {
    /** Horizontal offset of the icon inside the handle */
    public float offsetX;

    /** The size of icons */
    public final float iconSize;

    /** The animator started when the handle becomes visible */
    public final ValueAnimator animator;

    /** The text paint to reuse */
    public final Paint textPaint;

    /**
     * Returning false lets alpha animations draw without an offscreen layer.
     */
    @Override public final boolean hasOverlappingRendering() {
        return false;
    }

    /** The section shown on the handle; null hides the handle */
    public Dimension currentSection;

    /** Set the current section on the scroller handle, to force repaint */
    public final void setCurrentSection(Dimension currentSection) {
        if (this.currentSection != currentSection) {
            if (currentSection == null) {
                setVisibility(View.INVISIBLE);
            } else if (this.currentSection == null) {
                // Animate shown
                setVisibility(View.VISIBLE);
                animator.start();
            }
            this.currentSection = currentSection;
        }
        invalidate();
    }

    /** Temporary storage for working with canvas */
    public final Rect bounds = new Rect();
    public static final int TAG_DEFAULT = 0;
    /**
     * Colour for icon sections; a change is noticed in onDraw by comparing with each section's
     * cached tint.
     */
    public int tint;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentSection == null) return; // Don't render
        if (currentSection instanceof TextSection) {
            TextSection section = ((TextSection) currentSection);

            // bounds is reused for the clip and then overwritten by the text bounds, to avoid
            // allocating in onDraw.
            Rect tmp = bounds;
            canvas.getClipBounds(tmp);

            float ch = tmp.height();
            float cw = tmp.width();
            Paint p = textPaint;
            String currentSection = section.text;
            p.getTextBounds(currentSection, 0, currentSection.length(), tmp);
            // Centres the text on its glyph bounds: x uses half the clip height and y half the
            // clip width, which give the same result only because the handle is round and square.
            canvas.drawText(currentSection, ch/2 - tmp.width()/2f - tmp.left, cw/2 + tmp.height()/2f - tmp.bottom, p);
        } else if (currentSection instanceof IconSection) {
            IconSection section = (IconSection) currentSection;
            Drawable drawable = section.drawable;
            Integer cachedTint = section.cachedTint;
            // Reloads and tints the drawable only when the tint changed, so the cached copy is
            // reused across frames.
            if (cachedTint == null || (int) cachedTint != tint) {
                section.cachedTint = tint;
                drawable = DrawableUtils.getDrawable(section.drawable);
                // The tint list is cleared first so that the single tint colour applies.
                drawable.setTintList(null);
                drawable.setTint(tint);
                section.drawable = drawable;
            }
            // Centres the icon, shifted one pixel left; for example a 48 px wide view and a 24 px
            // icon give an x of 11.
            offsetX = (getWidth() - iconSize) / 2 - 1;
            float offsetY = (getHeight() - iconSize) / 2;
            drawable.setBounds((int) offsetX, (int) offsetY, (int) (offsetX + iconSize), (int) (offsetY + iconSize));
            drawable.draw(canvas);
        }
    }

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint p = textPaint = new Paint();
        // Takes Analytics from this component's scope if it has one, otherwise from the root
        // scope.
        ClockSource2 t = (ClockSource2) ((Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
        p.setAntiAlias(true);
        p.setTypeface(t.getFontSet().getTypeface(true, false));
        float fontSize = getResources().getDimension(R.dimen.scrollbar_handle_text_size);
        FontScale fontScale = t.getFontSet().fontVariation;
        // Applies the theme's text scale factor when one is set, so the label follows the user's
        // text size.
        if (fontScale != null) fontSize *= fontScale.scale;
        p.setTextSize(fontSize);
        p.setTextAlign(Paint.Align.LEFT);

        // Animation played when the handle is shown
        animator = ValueAnimator.ofFloat(0, 1);

        setBackgroundResource(R.drawable.circle_dark_white);
        // Starts hidden until a section is set.
        setVisibility(View.INVISIBLE);

        Resources res = context.getResources();
        iconSize = res.getDimension(R.dimen.scrollbar_handle_icon_size);
        animator.setDuration(res.getInteger(R.integer.scrollbar_animation_time_press));
        // The update listener receives every frame of the show animation.
        animator.addUpdateListener(new AnimationUpdateListener(this));

        float elevation = res.getDimension(R.dimen.scrollbar_handle_elevation);
        // Elevation gives the round background its shadow.
        ViewCompat.setElevation(this, elevation);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
