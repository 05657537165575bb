/*
 * Draws a launcher list container whose top and bottom edges fade out, and paints a scrollbar's
 * section labels and icons over it while the scrollbar is in use. dispatchDraw renders the
 * children into an offscreen layer and masks each edge with a vertical gradient, rebuilding a
 * gradient only when its bit in dirtyFlags is set. Padding changes, height changes and the
 * constructor set those bits. draw reads the attached SettingsState to place each section's text
 * or icon. onTouchEvent turns down and move events into scrubbing: it picks the section under the
 * finger, updates the shared SettingsState and asks for a redraw. Up and cancel events hide the
 * scrollbar.
 */
package dralalio.launcher.scrollbar;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.Dimension;
import app.di.DoubleTapDetector;
import app.DrawableUtils;
import app.di.IconSection;
import app.di.ObjectsUtils;
import app.di.RtlDirection;
import app.di.SettingsState;
import app.di.ScaledIconDrawable;
import app.di.ScrollbarSection;
import app.di.TextPositions;
import app.di.TextSection;
import app.di.ThemeUtils;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeListLayoutManager;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollbarView extends RubberBandLayout {

    /**
     * Colour and stop arrays are paired by index for the LinearGradient constructor, so each array
     * must have the same length as its partner; the bottom arrays mirror the top ones.
     */
    public static final int[] topGradientColors;
    public static final float[] topGradientStops;
    public static final int[] bottomGradientColors;
    public static final float[] bottomGradientStops;
    public final int textColorOnWallpaper;
    public final int textShadowColorOnWallpaper;
    public final boolean isRtl;
    public boolean scrollbarEnabled;
    /**
     * May be null until setScrollbar is called; draw, onSizeChanged and onTouchEvent all skip
     * their scrollbar work while it is null.
     */
    public SettingsState scrollbar;
    public boolean showTopGradient;
    public boolean showBottomGradient;
    /**
     * Requested fade heights in pixels; dispatchDraw shrinks them to the padded content height
     * when the view is shorter.
     */
    public int topGradientHeight;
    public int bottomGradientHeight;
    public final Paint topPaint;
    public final Paint bottomPaint;
    public final Rect topRect;
    public final Rect bottomRect;
    /**
     * Bit 1 means the top gradient rect and shader must be rebuilt, bit 2 the bottom ones;
     * dispatchDraw clears each bit after rebuilding.
     */
    public int dirtyFlags;

    public static final Companion Companion;

    static {
        // The top mask runs from its first colour at the edge to its last colour inward, and the
        // bottom mask runs the other way; the extra middle stop sits at 0.66 or 0.33 so the two
        // shapes are mirror images.
        topGradientColors = new int[]{0, 1342177280, -16777216};
        bottomGradientColors = new int[]{-16777216, 1342177280, 0};
        topGradientStops = new float[]{0.0f, 0.66F, 1.0f};
        bottomGradientStops = new float[]{0.0f, 0.33F, 1.0f};
        Companion = new Companion();
    }

    public ScrollbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.textColorOnWallpaper = ThemeUtils.resolveColor(context, R.attr.onWallpaperColor);
        this.textShadowColorOnWallpaper = ThemeUtils.resolveColor(context, R.attr.shadowColorOnWallpaper);
        this.isRtl = ThemeUtils.isRtl(context);
        this.scrollbarEnabled = true;
        this.showTopGradient = true;
        this.showBottomGradient = true;
        this.topGradientHeight = 200;
        this.bottomGradientHeight = 200;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.topPaint = new Paint(1);
        this.bottomPaint = new Paint(1);
        this.topRect = new Rect();
        this.bottomRect = new Rect();
        // Turns off the framework's skip-drawing default for this layout, so the fade and
        // scrollbar drawing below actually run.
        this.setWillNotDraw(false);
        // Both gradients start out dirty, so the first visible dispatchDraw builds their rects and
        // shaders.
        if (this.showTopGradient && topGradientHeight > 0) {
            dirtyFlags |= 1;

        }

        if (this.showBottomGradient && bottomGradientHeight > 0) {
            dirtyFlags |= 2;

        }

        // DST_IN keeps what is already in the layer, scaled by the alpha of the gradient being
        // drawn. Children therefore show where the gradient is opaque and fade where it is
        // transparent. Both paints share one mode object.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.topPaint.setXfermode(porterDuffXfermode);
        this.bottomPaint.setXfermode(porterDuffXfermode);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        boolean flag = this.showTopGradient || this.showBottomGradient;
        // The masking path is skipped when the view is hidden, has zero size or has both fades
        // off; children are then drawn straight to the canvas.
        if (this.getVisibility() == View.VISIBLE && width != 0 && height != 0 && flag) {
            if ((dirtyFlags & 1) == 1) {
                // -2 clears only bit 1, so the top shader is rebuilt once per size or padding
                // change and not on every frame.
                dirtyFlags = dirtyFlags & -2;
                // Height inside the padding, used to cap the fade. Example: height 300 with
                // padding 20 and 20 gives 260, so a 200 fade stays 200; at height 150 it becomes
                // 110.
                int i = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
                int gradientHeight = topGradientHeight;
                if (topGradientHeight > i) {
                    gradientHeight = i;
                }

                int left = this.getPaddingLeft();
                int top = this.getPaddingTop();
                int right = this.getWidth() - this.getPaddingRight();
                int bottom = top + gradientHeight;
                this.topRect.set(left, top, right, bottom);
                // The start and end x are both the left edge, which makes the gradient purely
                // vertical; CLAMP extends the edge colours past the rect.
                this.topPaint.setShader(new LinearGradient((float) left, (float) top, (float) this
                        .topRect.left, (float) bottom, topGradientColors, topGradientStops, Shader.TileMode.CLAMP));
            }

            if ((dirtyFlags & 2) == 2) {
                dirtyFlags = dirtyFlags & -3;
                int i = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
                int gradientHeight = bottomGradientHeight;
                if (bottomGradientHeight > i) {
                    gradientHeight = i;
                }

                int left = this.getPaddingLeft();
                // Anchors the bottom fade to the bottom of the padded area. Example: paddingTop
                // 20, content height 260, fade 200 gives top 80 and bottom 280.
                int top = this.getPaddingTop() + i - gradientHeight;
                int right = this.getWidth() - this.getPaddingRight();
                int bottom = top + gradientHeight;
                this.bottomRect.set(left, top, right, bottom);
                this.bottomPaint.setShader(new LinearGradient((float) left, (float) top, (float) this
                        .bottomRect.left, (float) bottom, bottomGradientColors, bottomGradientStops, Shader.TileMode.CLAMP));
            }

            // The offscreen layer is needed because DST_IN would otherwise erase whatever lies
            // behind this view, not just this view's children.
            int count = canvas.saveLayer(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), null);
            super.dispatchDraw(canvas);
            if (this.showTopGradient && this.topGradientHeight > 0) {
                canvas.drawRect(this.topRect, this.topPaint);
            }

            if (this.showBottomGradient && this.bottomGradientHeight > 0) {
                canvas.drawRect(this.bottomRect, this.bottomPaint);
            }

            canvas.restoreToCount(count);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Section labels are drawn after super.draw, so they sit on top of the children and the
        // faded edges.
        super.draw(canvas);
        SettingsState scrollbar = this.scrollbar;
        if (scrollbar != null) {
            // Labels are painted only while the scrollbar is being dragged, touched or animated,
            // or while its press animation runs.
            boolean isVisible = scrollbar.isDragging || scrollbar.isTouchActive || scrollbar.isAnimating || scrollbar.pressAnimator.isRunning();
            if (isVisible) {
                int numberOfSections = scrollbar.sections.size();
                if (numberOfSections == 0) {
                    return;
                }

                int i = 0;

                do {
                    int j = i + 1;
                    // Fraction of the track covered up to the end of this section. Example: with 4
                    // sections, i = 0 gives 0.25 and i = 3 gives 1.0.
                    float currentPercent = (float) j / numberOfSections;
                    Dimension sectionContent = scrollbar.sections.get(i).item;
                    float scrollbarWidth = scrollbar.scrollbarWidth;
                    float sectionY;
                    float sectionX;
                    if (sectionContent instanceof TextSection) {
                        // Handle text label
                        TextSection stringContent = (TextSection) sectionContent;
                        String sectionText = stringContent.text;
                        TextPositions textPositions = scrollbar.textSizeCache;
                        // Cached label width; a label missing from the cache is treated as width
                        // 0.
                        Float textOffsetInSection = textPositions.widths.get(stringContent);

                        float textLength = 0.0f;
                        if (textOffsetInSection != null) {
                            textLength = textOffsetInSection;
                        }

                        float distanceFromTrackTopToTouch = scrollbar.touchOffset - scrollbar.trackRect.top;
                        float adjustedTouchPointInTrack = scrollbar.sectionHeight / 2 + distanceFromTrackTopToTouch;
                        // Where the touch point sits on the track as a 0 to 1 fraction, offset by
                        // half a section. Example: touch at the track top, sectionHeight 100 and
                        // track height 400 give 0.125.
                        float positionInTrack = adjustedTouchPointInTrack / scrollbar.trackRect.height();
                        // Distance between this section and the finger, in track fractions;
                        // getEasedValue turns it into how far this label is pushed sideways.
                        float mappedPosition = currentPercent - positionInTrack;
                        float textAreaLeft = scrollbar.trackLeft;
                        // Half of the spare room in the widest-label column, which centres each
                        // label in it. Example: maxWidth 80 and label width 40 give 20.
                        float textGutter = (textPositions.maxWidth - textLength) / (float) 2;
                        float textToGutterOffset = textGutter + scrollbarWidth;
                        float gutterWidth_1 = (scrollbarWidth - textLength) / (float) 2;
                        float gutterWidth = (gutterWidth_1 - textToGutterOffset) * scrollbar.offsetScale;
                        float columnOffset = gutterWidth;
                        float easedValue = scrollbar.getEasedValue(mappedPosition);
                        float pressAwareOffset = easedValue * scrollbar.pressOffset;
                        // The label shifts left by the eased amount times pressOffset, so labels
                        // near the finger move out furthest.
                        sectionX = (columnOffset + textToGutterOffset) + textAreaLeft - pressAwareOffset;
                        sectionY = scrollbar.sectionHeight * i + scrollbar.trackRect.top + scrollbar.textBaseline;
                        // Paint.ascent is negative, so subtracting it moves the baseline down and
                        // puts the top of the text at sectionY.
                        canvas.drawText(sectionText, sectionX, sectionY - scrollbar.textPaint.ascent(), scrollbar.textPaint);
                    } else if (sectionContent instanceof IconSection) {
                        // Handle icon drawable
                        IconSection iconContent = (IconSection) sectionContent;

                        // The icon is rebuilt only when this view's isRtl differs from the value
                        // cached on the icon section, so a new drawable is not created on every
                        // frame.
                        boolean cacheRtl = scrollbar.scrollbarView.isRtl;
                        if (!Intrinsics.areEqual(iconContent.cachedRtl, cacheRtl)) {
                            // Re-tint the icon for the current wallpaper text color
                            iconContent.cachedRtl = cacheRtl;
                            int textColorRes;
                            if (cacheRtl) {
                                textColorRes = R.color.on_wallpaper_dark;
                            } else {
                                textColorRes = R.color.on_wallpaper_light;
                            }
                            Context context = scrollbar.context;
                            int color = ContextCompat.getColor(context, textColorRes);
                            Drawable drawable = DrawableUtils.getDrawable(iconContent.drawable);
                            // Any existing tint list is cleared first, so the single tint colour
                            // below applies.
                            drawable.setTintList(null);
                            drawable.setTint(color);

                            ScaledIconDrawable iconNew = ScaledIconDrawable.Companion.create(drawable, context, 1.0F);
                            iconContent.icon = iconNew;
                        }

                        ScaledIconDrawable scrollbarIcon = iconContent.icon;
                        float distanceFromTrackTopToTouch = scrollbar.touchOffset - scrollbar.trackRect.top;
                        float offset = scrollbar.sectionHeight / 2;
                        float topRatio = (offset + distanceFromTrackTopToTouch) / scrollbar.trackRect.height();
                        float mappedPosition = currentPercent - topRatio;
                        float baseView = scrollbar.trackLeft;
                        float halfHandleDiameter = scrollbar.textOffsetX - scrollbarWidth;
                        float columnOffset = halfHandleDiameter * scrollbar.offsetScale;
                        float easedValue = columnOffset + scrollbarWidth + baseView;
                        // Icons use the same eased sideways shift as text labels, measured from
                        // textOffsetX instead of a text width.
                        sectionX = easedValue - (scrollbar.getEasedValue(mappedPosition) * scrollbar.pressOffset);

                        sectionY = scrollbar.sectionHeight * i + scrollbar.trackRect.top + scrollbar.textOffsetY;
                        float iconSize = scrollbar.lineHeight;

                        // The icon is a lineHeight-sized square; its float position is truncated
                        // to whole pixels for setBounds.
                        int leftX = (int) sectionX;
                        int rightX = (int) (sectionX + iconSize);
                        int topY = (int) sectionY;
                        int bottomY = (int) (sectionY + iconSize);

                        scrollbarIcon.setBounds(leftX, topY, rightX, bottomY);

                        scrollbarIcon.draw(canvas);
                    } else {
                        // Only text and icon sections can be drawn; any other Dimension type
                        // throws.
                        throw new SwitchCaseException(sectionContent.toString());
                    }

                    i = j;
                } while (i != numberOfSections);

            }
        }
    }

    public final SettingsState getScrollbar() {
        return this.scrollbar;
    }


    public final boolean getScrollbarEnabled() {
        return this.scrollbarEnabled;
    }

    public final int getTextColorOnWallpaper() {
        return this.textColorOnWallpaper;
    }

    public final int getTextShadowColorOnWallpaper() {
        return this.textShadowColorOnWallpaper;
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        SettingsState scrollbar = this.scrollbar;
        if (scrollbar != null) {
            // The track length is set from the new width, and the sections are laid out again for
            // it.
            scrollbar.trackLength = w;
            scrollbar.updateSections();
        }

        // Only a change in height marks both gradients for rebuilding.
        if (h != oldh) {
            dirtyFlags = dirtyFlags | 1 | 2;
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        boolean invalidate = false;
        // When the scrollbar is disabled or not attached, every event goes straight to the base
        // class.
        if (this.scrollbarEnabled) {
            SettingsState scrollbar = this.scrollbar;
            if (scrollbar != null) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        // With no sections there is nothing to scrub, so the event falls through
                        // to the base class.
                        if (scrollbar.sections.isEmpty()) {
                            break;
                        }
                        Dimension currentSection = null;
                        if (action == MotionEvent.ACTION_DOWN) {
                            DoubleTapDetector doubleTapDetector = scrollbar.labelProvider;
                            boolean isDoubleTap;
                            // A second tap close in time and place counts as a double tap
                            if (event.getEventTime() - doubleTapDetector.lastTapTime <= 300L
                                    && Math.abs(event.getX() - doubleTapDetector.lastTapX) <= doubleTapDetector.tapSlop
                                    && Math.abs(event.getY() - doubleTapDetector.lastTapY) <= doubleTapDetector.tapSlop
                                    && doubleTapDetector.target.isVisible()) {
                                // Resetting the time means a third quick tap is not counted as a
                                // second double tap.
                                doubleTapDetector.lastTapTime = 0L;
                                isDoubleTap = true;
                            } else {
                                doubleTapDetector.lastTapTime = event.getEventTime();
                                doubleTapDetector.lastTapX = event.getX();
                                doubleTapDetector.lastTapY = event.getY();
                                isDoubleTap = false;
                            }

                            // A double tap, or a press below gestureRect's top and outside its
                            // horizontal span, is consumed with a redraw but starts no drag.
                            if (isDoubleTap || event.getY() > scrollbar.gestureRect.top
                                    && (event.getX() < scrollbar.gestureRect.left || event.getX() > scrollbar.gestureRect.right)) {
                                invalidate = true;
                                break;
                            }

                            // Records which side of the track the press began on, with the test
                            // flipped for RTL; this later decides how the sideways offset is
                            // computed.
                            scrollbar.isRightHalf = RtlDirection.isRtl ? event.getX() >= (float) (scrollbar.trackLength / 2) : event.getX() < (float) (scrollbar.trackLength / 2);
                            scrollbar.isDragging = true;
                            scrollbar.onDragStarted();
                            scrollbar.sectionProvider.setScrubbing(scrollbar, true);
                            RecyclerView.LayoutManager layoutManager = scrollbar.recyclerHolder.recyclerView.getLayoutManager();

                            HomeListLayoutManager layoutManager2 = null;
                            if (layoutManager instanceof HomeListLayoutManager) {
                                layoutManager2 = (HomeListLayoutManager) layoutManager;
                            }

                            if (layoutManager2 != null) {
                                layoutManager2.overscrollEnabled = true;
                            }

                            // touchOffset is set to the press point before the delta below is
                            // taken, so listeners get a delta of 0 on ACTION_DOWN.
                            scrollbar.touchOffset = event.getY();
                            ValueAnimator dragAnimator = scrollbar.dragAnimator;
                            if (!dragAnimator.isRunning()) {
                                dragAnimator.start();
                            } else {
                                // Reversing a running animator, instead of restarting it,
                                // continues from its current point without a jump.
                                dragAnimator.reverse();
                            }
                        }

                        // Vertical movement since the previous event, taken before touchOffset is
                        // overwritten.
                        float newOffset = event.getY() - scrollbar.touchOffset;
                        scrollbar.touchX = event.getX();
                        scrollbar.touchOffset = event.getY();

                        for (SettingsState.OffsetListener listener : scrollbar.listeners) {
                            listener.onOffsetChanged(newOffset);
                        }

                        // A move with no drag in progress only repositions the handle and is
                        // passed on to the base class.
                        if (!scrollbar.isDragging) {
                            scrollbar.positionHandle();
                            invalidate = false;
                        } else {
                            float newX = scrollbar.pressedOffset;
                            float maxX;
                            if (scrollbar.isRightHalf) {
                                maxX = newX;
                            } else {
                                // Otherwise the offset grows with the distance from the finger to
                                // the far edge and is capped so the labels stay clear of the
                                // handle. Example: trackLength 1000, touchX 300, not RTL,
                                // pressedOffset 20 gives newX 720 before capping.
                                maxX = scrollbar.trackRect.centerX() - scrollbar.handleMargin - scrollbar.handleDiameter - scrollbar.handleMargin;
                                newX += RtlDirection.isRtl ? scrollbar.touchX : (float) scrollbar.trackLength - scrollbar.touchX;
                            }

                            if (newX > maxX) {
                                newX = maxX;
                            }

                            if (newX < (float) 0) {
                                newX = (float) 0;
                            }

                            scrollbar.pressOffset = newX;
                            // animationScale is pressOffset as a fraction of handleLength.
                            scrollbar.animationScale = newX / scrollbar.handleLength;
                            scrollbar.animateOffset(true);
                            float touchY = event.getY();
                            // Find the section under the finger, clamped to the track
                            int sectionCount = scrollbar.sections.size();
                            // Sections are non-empty here, so the index always ends up inside the
                            // list. Example: track top 100, height 400, 4 sections, touchY 250
                            // gives progress 150, each 100, index 1; touches above or below the
                            // track clamp to the first or last section.
                            int sectionIndex = -1;
                            if (sectionCount != 0) {
                                if (touchY < scrollbar.trackRect.top) {
                                    sectionIndex = 0;
                                } else if (touchY >= scrollbar.trackRect.height() + scrollbar.trackRect.top) {
                                    sectionIndex = sectionCount + -1;
                                } else {
                                    float progressInTrack = touchY - scrollbar.trackRect.top;
                                    float each = scrollbar.trackRect.height() / sectionCount;
                                    sectionIndex = (int) (progressInTrack / each);
                                }
                            }
                            // Haptics, the handle label and the state change run only when the
                            // finger enters a different section, not on every move.
                            if (scrollbar.pressedSection != sectionIndex) {
                                scrollbar.pressedSection = sectionIndex;
                                ScrollbarSection.Entry handlerSection = scrollbar.sections.get(sectionIndex);
                                scrollbar.currentSection = handlerSection;
                                scrollbar.visibilityCallback.performHaptic(scrollbar.scrollbarView);
                                if (handlerSection != null) {
                                    currentSection = handlerSection.item;
                                }
                                scrollbar.handleView.setCurrentSection(currentSection);
                                int state = scrollbar.state;
                                // State 1 moves to 3 and starts polling the scroll; state 3 moves
                                // to 2; other states are left unchanged.
                                if (state == 1) {
                                    scrollbar.state = 3;
                                    scrollbar.pollScroll();
                                } else if (state == 3) {
                                    scrollbar.state = 2;
                                }
                            }
                            scrollbar.positionHandle();
                            invalidate = true;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The scrollbar is hidden, and the event then goes to the base class
                        // because invalidate is still false.
                        scrollbar.hide(true);
                        break;

                    default:
                        break;
                }
            }
            // Consuming the event and redrawing happen together; every other path defers to the
            // base class.
            if (invalidate) {
                this.invalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Only top or bottom padding changes mark a gradient dirty, because those values set where
        // each fade sits.
        if (this.getPaddingTop() != top) {
            this.dirtyFlags |= 1;
        }

        if (this.getPaddingBottom() != bottom) {
            this.dirtyFlags |= 2;
        }

        super.setPadding(left, top, right, bottom);
    }

    /**
     * The view does not create its scrollbar state; it must be attached here before any labels are
     * drawn or touches are handled.
     */
    public final void setScrollbar(SettingsState scrollbar) {
        this.scrollbar = scrollbar;
    }

    /**
     * Checked at the start of onTouchEvent; drawing is not affected.
     */
    public final void setScrollbarEnabled(boolean value) {
        this.scrollbarEnabled = value;
    }

    public static final class Companion {
    }
}
