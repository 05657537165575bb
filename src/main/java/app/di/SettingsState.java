/*
 * Drives a section scrollbar: it turns window paddings and screen size into a vertical track split
 * into equal section cells, sizes and measures the text labels, places a handle that follows the
 * finger and settles towards the pressed section's centre, and animates press and drag state.
 * onPaddingsChanged stores the toolbar height and side inset and calls updateSections, which
 * computes the bounds, track length, text size and resting offset and then calls updateTrack to
 * rebuild the track rectangle and per-cell metrics. The track bounds are published through
 * sectionLiveData. While a section is current, pollScroll reposts updateRunnable on the handler
 * every POLL_INTERVAL ms and scrolls the list to that section. hide ends a drag, resetting the
 * shared state that pollScroll, positionHandle and animateOffset read.
 */
package app.di;

import androidx.core.graphics.Insets;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.HomePresenter;
import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controller for a {@link ScrollbarView}.
 */
public final class SettingsState implements DialogPresenter.Listener {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public interface OffsetListener {

        void onOffsetChanged(float offset);
    }

    /**
     * Pair of rectangles published through sectionLiveData: right is the track bounds rounded out
     * to whole pixels, and left is the same rectangle moved to x = 0 with its top kept.
     */
    public static final class Dimensions {

        public final Rect left;
        public final Rect right;

        public Dimensions(Rect left, Rect right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            else if (!(other instanceof SettingsState.Dimensions)) return false;
            SettingsState.Dimensions dimens = (SettingsState.Dimensions) other;
            return Intrinsics.areEqual(left, dimens.left)
                && Intrinsics.areEqual(right, dimens.right);
        }

        @Override
        public int hashCode() {
            // Mixes both rectangles with the usual 31 multiplier, so two instances that equals
            // accepts hash alike.
            return 31 * left.hashCode() + right.hashCode();
        }

        @Override
        public String toString() {
            return "Dimensions(left=" + left + ", right=" + right + ")";
        }
    }

    /**
     * state is set to this value in hide, and in pollScroll once no section is current.
     */
    private static final int STATE_IDLE = 1;

    /**
     * Delay in milliseconds between two pollScroll passes, passed to Handler.postDelayed.
     */
    private static final long POLL_INTERVAL = 64;

    public final ArrayList<OffsetListener> listeners = new ArrayList<>();

    public final ScrollbarView scrollbarView;
    /**
     * handleView and scrollbarHandle both hold the same handle passed to the constructor.
     */
    public final ScrollbarHandle handleView;
    /** The handle as the wallpaper colours' updater (ThemeColorUpdater) names it. */
    public final ScrollbarHandle scrollbarHandle;

    public final HomeLayoutController recyclerHolder;
    public final OnboardingState sectionProvider;
    public final ColorPalette2 layoutMetrics;
    public final ClockSource2 themeProvider;
    public final HapticSettings visibilityCallback;
    public final DoubleTapDetector labelProvider;

    public final Context context;
    public final Resources resources;

    /**
     * Sizes read from resources in pixels; the two text sizes come from getDimensionPixelSize, so
     * they are whole pixels.
     */
    public final float scrollbarWidth;
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    public final float handleRadius;
    public final float textSize;
    public final float fallbackTextSize;

    /**
     * Label paint: wallpaper text colour, antialiased, typeface from the font set, with a shadow
     * only when the shadow colour is not fully transparent. updateSections may change its text
     * size.
     */
    public final Paint textPaint;

    /**
     * Multiplier applied to every label text size, or 1 when the font set has no variation.
     */
    public final float textScale;
    /**
     * Measured width of each text label and the widest of them; emptied whenever the paint's text
     * size changes so labels are measured again at the new size.
     */
    public final TextPositions textSizeCache;

    public final ActionRunnable2 updateRunnable;
    public final Handler handler;

    public final ValueAnimator pressAnimator;
    public final ValueAnimator dragAnimator;

    public final MutableLiveData<Dimensions> sectionLiveData = new MutableLiveData<>();
    /**
     * Same LiveData object as sectionLiveData, exposed with a raw type.
     */
    public final MutableLiveData sectionUpdates = sectionLiveData;

    public int state = STATE_IDLE;
    /**
     * -1 means no section is pressed; hide restores it. positionHandle snaps to pressedSection +
     * 0.5 cells below the track top.
     */
    public int pressedSection = -1;
    public RectF trackRect = new RectF();
    public RectF gestureRect = new RectF();
    /**
     * While this is empty, updateSections and updateTrack skip all geometry and the scrollbar is
     * treated as not visible.
     */
    public List<ScrollbarSection.Entry> sections = CollectionsKt.emptyList();

    /**
     * Horizontal extent that the track's x is measured against: in left-to-right layouts the track
     * ends touchPosition before it.
     */
    public float trackLength;
    public float trackLeft;
    public float sectionHeight;
    public float textBaseline;
    public float textOffsetX;
    public float textOffsetY;
    public float lineHeight;

    /**
     * Horizontal shift of the handle away from the track centre; hide without animation resets it
     * to 0.
     */
    public float pressOffset;
    /**
     * Current top of the track; targetOffset is its resting top as computed by updateSections.
     */
    public float currentOffset;

    public float targetOffset;
    /**
     * Full height of the track, shared equally among the sections.
     */
    public float handleLength;
    public float minOffset;
    public float maxOffset;
    /**
     * Zero makes getEasedValue return 0; hide without animation sets it to 0.
     */
    public float animationScale;

    /**
     * Blend weight used by animateOffset: 0 puts the track at its target at once, 1 leaves it
     * where it is.
     */
    public float springFactor;
    public boolean isRightHalf;

    /**
     * Side inset from the window padding (left in RTL, right otherwise) that keeps the track off
     * the screen edge.
     */
    public float touchPosition;
    /**
     * Vertical touch coordinate, compared with the track edges and the pressed cell's centre.
     */
    public float touchOffset;
    public float touchX;
    public float offsetScale;

    public boolean isAnimating;
    public boolean isDragging;
    public boolean isTouchActive;

    public Boolean lastVisible;
    public ScrollbarSection.Entry currentSection;
    public int scrollOffset;

    /**
     * Must run on a thread that has a Looper, since the handler is bound to the calling thread's
     * looper.
     */
    public SettingsState(ScrollbarView scrollbarView, ScrollbarHandle handle,
                         HomeLayoutController recyclerHolder, OnboardingState sectionProvider,
                         ColorPalette2 layoutMetrics, ClockSource2 themeProvider,
                         HapticSettings visibilityCallback, SettingsRepository settings) {

        this.scrollbarView = scrollbarView;
        this.handleView = handle;
        this.scrollbarHandle = handle;

        this.recyclerHolder = recyclerHolder;
        this.sectionProvider = sectionProvider;
        this.layoutMetrics = layoutMetrics;
        this.themeProvider = themeProvider;
        this.visibilityCallback = visibilityCallback;

        this.context = scrollbarView.getContext();
        this.resources = scrollbarView.getResources();

        this.labelProvider = new DoubleTapDetector(context, settings.gestureListener);

        this.scrollbarWidth = resources.getDimension(R.dimen.scrollbar_width);
        this.pressedOffset = resources.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = resources.getDimension(R.dimen.scrollbar_handle_margin);
        this.handleDiameter = resources.getDimension(R.dimen.scrollbar_handle_diameter);
        this.handleRadius = handleDiameter / 2;

        this.textSize = resources.getDimensionPixelSize(R.dimen.scrollbar_text_size);
        this.fallbackTextSize = resources.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);

        Paint paint = new Paint();
        paint.setColor(scrollbarView.getTextColorOnWallpaper());
        paint.setAntiAlias(true);
        paint.setTypeface(themeProvider.getFontSet().getTypeface(true, false));

        int shadowColor = scrollbarView.getTextShadowColorOnWallpaper();
        // The shadow is added only when the shadow colour has some alpha, so a fully transparent
        // colour leaves the paint without a shadow layer.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0,
                    resources.getInteger(R.integer.shadow_dy), shadowColor);
        }

        this.textPaint = paint;
        FontScale scaleConfig = themeProvider.getFontSet().fontVariation;
        this.textScale = (scaleConfig != null ? scaleConfig.scale : 1);
        this.textSizeCache = new TextPositions();

        int pressTime = resources.getInteger(R.integer.scrollbar_animation_time_press);
        // Both animators run from 0 to 1; their update listeners apply the fraction to this
        // controller.
        this.pressAnimator = ValueAnimator.ofFloat(0, 1);
        this.pressAnimator.setDuration(pressTime);
        this.pressAnimator.addUpdateListener(new PressUpdateListener(this, pressAnimator));

        int dragTime = resources.getInteger(R.integer.scrollbar_animation_time_press);
        this.dragAnimator = ValueAnimator.ofFloat(0, 1);
        this.dragAnimator.setDuration(dragTime);
        this.dragAnimator.addUpdateListener(new DragUpdateListener(this, dragAnimator));
        // isAnimating is true only while the drag animation runs; getEasedValue reads it. The
        // final invalidate redraws the end state.
        this.dragAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                scrollbarView.invalidate();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }
        });

        this.handler = new Handler(Looper.myLooper());
        // Posted by pollScroll after each pass.
        this.updateRunnable = new ActionRunnable2(2, this);
    }

    @Override
    public final void onLayoutUpdated() {

    }

    @Override
    public final void onPaddingsChanged(ColorPalette2 presenter) {
        // The toolbar height becomes the offset that pollScroll passes to
        // scrollToPositionWithOffset, so a section's first row lands below the toolbar.
        this.scrollOffset = presenter.getToolbarHeight();
        Insets r = presenter.getWindowPadding();
        this.touchPosition = RtlDirection.isRtl ? r.left : r.right;
        // Geometry depends on these paddings, so the sections are laid out again.
        updateSections();
    }

    @Override
    public final void onSideInsetChanged() {

    }

    @Override
    public final void onTopPaddingChanged() {

    }

    /**
     * Rebuilds the track rectangle from currentOffset and handleLength. For example, with
     * trackLength 1080, touchPosition 0 and scrollbarWidth 48, a left-to-right track spans x 1032
     * to 1080. It then splits the height into equal cells.
     */
    public final void updateTrack(boolean invalidate) {
        if (!sections.isEmpty()) {
            boolean rtl = RtlDirection.isRtl;
            float x0 = rtl ? touchPosition : trackLength - touchPosition - scrollbarWidth;
            float top = currentOffset;
            float right = rtl ? touchPosition + scrollbarWidth : trackLength - touchPosition;
            float bottom = currentOffset + handleLength;

            this.trackRect = new RectF(x0, top, right, bottom);
            this.sectionHeight = trackRect.height() / sections.size();
            // Vertical gap that centres one line of text, ascent to descent, inside a cell.
            this.textBaseline = (sectionHeight - (textPaint.descent() - textPaint.ascent())) / 2;
            float h = sectionHeight;
            // These two offsets centre a lineHeight square inside a cell that is scrollbarWidth
            // wide.
            this.textOffsetY = (float) (h - lineHeight) / 2;
            this.textOffsetX = (scrollbarWidth - lineHeight) / 2;
            this.trackLeft = trackRect.left;
        }

        // The redraw happens even when there are no sections, so an emptied scrollbar gets
        // cleared.
        if (invalidate) {
            scrollbarView.invalidate();
        }
    }

    public final void hide(boolean animate) {
        // Only a drag in progress is ended; any other call returns at once.
        if (!isDragging) {
            return;
        }

        state = STATE_IDLE;
        // With animation, the drag animator runs back to 0; without it, press offset and scale
        // drop to 0 and the track jumps to its resting position.
        if (animate) {
            dragAnimator.reverse();
        } else {
            pressOffset = 0;
            animationScale = 0;
            currentOffset = targetOffset;
            updateTrack(true);
        }

        pressedSection = -1;
        currentSection = null;

        visibilityCallback.performHaptic(scrollbarView);
        handleView.setCurrentSection(null);
        recyclerHolder.setItemAnimationEnabled(true);

        // Cleared before updateVisibility so visibility is worked out as released, then depends
        // only on isTouchActive.
        isDragging = false;

        updateVisibility();

        handler.post(new HideRunnable(0, this));
    }


    /**
     * Calculates the section track positions and pre-caches the widths of all text labels
     */
    public final void updateSections() {
        if (!sections.isEmpty()) {
            // Update the bounds
            minOffset = layoutMetrics.getWindowPadding().top;
            // The bottom bound is clamped to the top padding, so maxOffset - minOffset is never
            // negative. That keeps the coerceIn range below valid.
            maxOffset = layoutMetrics.getScreenHeight() - layoutMetrics.getWindowPadding().bottom;
            if (maxOffset < layoutMetrics.getWindowPadding().top) {
                maxOffset = layoutMetrics.getWindowPadding().top;
            }
            // Gesture area along the bottom, inset horizontally by the dead zone
            float deadzone = resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
            // Gesture strip from the stable bottom padding down without limit, inset by the dead
            // zone on both sides.
            gestureRect = new RectF(deadzone, layoutMetrics.getScreenHeight() - layoutMetrics.getStablePadding().bottom, trackLength - deadzone, Float.MAX_VALUE);
            // Calculate the handle length
            float maxHandleLength = resources.getDimension(R.dimen.scrollbar_max_section_size) * sections.size();
            // The wanted length is the maximum cell size times the section count, rounded up and
            // clamped to between half and all of the usable height. For example, 26 sections of 40
            // px want 1040; with 2000 px usable the range is 1000 to 2000, so the length is 1040.
            handleLength = RangesKt.coerceIn((int) Math.ceil(maxHandleLength), (int) (maxOffset - minOffset) / 2, (int) (maxOffset - minOffset));
            // Full-size labels are used only if every section gets at least one scaled text size
            // of height. For example, 1040 >= 36 * 26 * 1 = 936 keeps the full size; otherwise the
            // fallback size is used.
            boolean fullSize = handleLength >= textSize * sections.size() * textScale;
            float textSize = (fullSize ? this.textSize : this.fallbackTextSize);
            // Only a change of size clears the cached widths and resets lineHeight, to 1.2 times
            // the unscaled size.
            if (textPaint.getTextSize() != textSize * textScale) {
                textPaint.setTextSize(textSize * textScale);
                textSizeCache.widths.clear();
                textSizeCache.maxWidth = 0;
                lineHeight = textSize * 1.2f;
            }
            // Only TextSection items are measured; other items get no width entry and do not
            // affect maxWidth.
            if (textSizeCache.widths.isEmpty() && sections.size() > 0) {
                List<ScrollbarSection.Entry> sections = this.sections;
                HashMap<Dimension, Float> widths = textSizeCache.widths;
                if (widths.isEmpty() && !sections.isEmpty()) {
                    int N = sections.size();
                    for (int i = 0; i < N; i++) {
                        Dimension item = sections.get(i).item;
                        if (item instanceof TextSection) {
                            float width = textPaint.measureText(((TextSection) item).text);
                            widths.put(item, width);
                            textSizeCache.maxWidth = Math.max(textSizeCache.maxWidth, width);
                        }
                    }
                }
            }


            // Space kept free above the track: the toolbar height plus 10%.
            float itemSize = layoutMetrics.getToolbarHeight();
            // Add some extra padding
            itemSize *= 1.1f;
            // Allow this much padding from the bottom.
            float bottomPadding = ThemeUtils.getDimen(context, R.dimen.scrollbar_recommended_bottom_padding);
            // This is the minimum possible position.
            float minPos = minOffset + itemSize;
            // This is the maximum possible position.
            float maxPos = (layoutMetrics.getScreenHeight() - bottomPadding) > maxOffset ? maxOffset : (layoutMetrics.getScreenHeight() - bottomPadding);
            // If the track does not fit, align it to the bottom limit without going above the top limit,
            // and center it in the whole range unless more space is left above it than below.
            if (minPos + handleLength > maxPos) {
                // Example: minOffset 100, maxOffset 2000, maxPos 1900, handleLength 1800. Then
                // centered = 100; space above is 0 and below is 100, so the track is centred
                // instead, at (2000 + 100 - 1800) / 2 = 150.
                float centered = maxPos - handleLength;
                if (centered < minOffset) {
                    centered = minOffset;
                }
                if (!(centered - minOffset > maxOffset - (centered + handleLength))) {
                    centered = (maxOffset + minOffset - handleLength) / 2;
                }
                targetOffset = centered;
            } else {
                // The track fits, so it is centred between minPos and maxPos.
                targetOffset = (minPos + maxPos - handleLength) / 2;
            }

            // During a drag the track stays where it is, so it does not jump under the finger;
            // animateOffset moves it towards the target.
            if (!isDragging) {
                currentOffset = targetOffset;
            }

            updateTrack(true);

            MutableLiveData<Dimensions> sectionLiveData = this.sectionLiveData;
            // Bounds are built and published only when something observes them.
            if (sectionLiveData.hasObservers()) {
                Rect lineBounds = new Rect();
                new RectF(trackLeft, targetOffset, trackLength, targetOffset + handleLength)
                        .roundOut(lineBounds);
                Rect andSwitchColor = new Rect(lineBounds);
                andSwitchColor.offsetTo(0, andSwitchColor.top);
                sectionLiveData.setValue(new Dimensions(andSwitchColor, lineBounds));
            }
        } else {
            // With no sections, observers receive null.
            MutableLiveData<Dimensions> sectionLiveData = this.sectionLiveData;
            if (sectionLiveData.hasObservers()) {
                sectionLiveData.setValue(null);
            }
            scrollbarView.invalidate();
        }
    }

    public final void pollScroll() {
        ScrollbarSection.Entry currentSection = this.currentSection;
        boolean enableAnimation = true;
        // With no current section, the controller goes idle and does not repost, so the polling
        // loop stops here.
        if (currentSection == null) {
            state = STATE_IDLE;
            return;
        }

        if (isDragging) {
            int position = currentSection.position;
            HomeLayoutController recyclerHolder = this.recyclerHolder;
            HomePresenter listController = sectionProvider.listAdapter;
            // Position -1 sends the list back to the home page unless it is already showing.
            if (position == -1) {
                if (listController.getItemsData() != PageType.HOME) {
                    listController.refreshCurrent();
                }
            } else {
                // A letter's position is one of the all-apps page's rows (its load gave the scrollbar its
                // sections): from home, the list shows that page, as the star above takes it back home
                if (listController.getItemsData() == PageType.HOME) {
                    listController.applyState(listController.getOverlay());
                }
                // Item animation stays off while scrubbing or when the list state is disabled.
                if (sectionProvider.scrubbing.getValue().booleanValue()
                        || !listController.getState().isEnabled()) {
                    enableAnimation = false;
                }
                RecyclerView.LayoutManager layoutManager = recyclerHolder.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, scrollOffset);
                }
                // Mark the entry belonging to the current section
                AppModule entryContainer = sectionProvider.currentModule;
                if (entryContainer != null) {
                    List<ListItem> entries = entryContainer.getItems();
                    if (entries != null) {
                        for (ListItem entry : entries) {
                            // Only entries whose default spec equals the current section's item
                            // are expanded; all others are collapsed. The whole range is then
                            // rebound so the change shows.
                            entry.setExpanded(Intrinsics.areEqual(entry.getDefaultSpec(), currentSection.item));
                        }
                    }
                }
                int size = listController.getState().getItems().size();
                listController.adapter.notifyItemRangeChanged(0, size);
            }
            // Item animation is changed only while dragging; hide turns it back on.
            recyclerHolder.setItemAnimationEnabled(enableAnimation);
        }

        // Poll again after short delay
        handler.postDelayed(updateRunnable, POLL_INTERVAL);
    }

    public final void positionHandle() {
        boolean rtl = RtlDirection.isRtl;
        // The handle sits beside the track centre, offset by pressOffset and the margin: to the
        // right in RTL, and to the left, including its own diameter, otherwise.
        float x = rtl ? trackLeft + trackRect.width() / 2 + pressOffset + handleMargin :
                trackLeft + trackRect.width() / 2 - pressOffset - handleMargin - handleDiameter;
        handleView.setX(x);

        float spaceOffset = trackRect.height() / sections.size();
        float snapY = trackRect.top + (pressedSection + 0.5f) * spaceOffset;
        // Distance from the touch to the pressed cell's centre, in cells.
        float displacement = (touchOffset - snapY) / spaceOffset;
        float newY;

        // Beyond half a cell the handle follows the finger exactly.
        if (displacement > 0.5f || displacement < -0.5f) {
            newY = touchOffset;
        } else {
            // Pull the handle towards the centre of the pressed section
            float interpolation = (float) Math.pow(displacement * 2, 3) / 2;
            newY = interpolation * spaceOffset + snapY;
        }
        // Subtracting the radius centres the handle on newY.
        handleView.setY(newY - handleRadius);
        handleView.invalidate();
    }

    /**
     * A drag has just started (isDragging is set): the scrollbar's visibility is recomputed as
     * dragging, as hide recomputes it as released.
     */
    public final void onDragStarted() {
        updateVisibility();
    }

    public final void updateVisibility() {
        // The scrollbar shows while dragging or touched, and only if there are sections.
        boolean visible = (isDragging || isTouchActive) && !sections.isEmpty();
        Boolean lastVisible = this.lastVisible;
        // lastVisible is null before the first call, so the first call always animates; after
        // that, only a change does.
        if (lastVisible != null && Intrinsics.areEqual(lastVisible, visible)) {
            return;
        }

        this.lastVisible = visible;
        ValueAnimator pressAnimator = this.pressAnimator;
        if (visible) {
            // A running press animation is reversed from its current fraction rather than
            // restarted from 0.
            if (pressAnimator.isRunning()) {
                pressAnimator.reverse();
            } else {
                pressAnimator.start();
            }
        } else {
            pressAnimator.reverse();
        }
    }

    public final float getEasedValue(float value) {
        boolean accessing = this.animationScale == 0;
        // No easing unless animationScale is non-zero and a drag or drag animation is active.
        if (accessing || !this.isAnimating && !this.isDragging) {
            return 0;
        }

        float scale = (float) animationScale;
        float raw = -4 * value * value;
        // Bell curve 2^(-4 v^2 / scale): 1 at v = 0. With scale 1, v = 0.5 gives 0.5 and v = 1
        // gives 0.0625. The sign flips in RTL.
        double pow = Math.pow(2, 1.0 / scale * raw);
        float exp = (float) pow;
        if (RtlDirection.isRtl) {
            exp = -exp;
        }

        // While the drag animation runs, the curve is scaled down by springFactor.
        return isAnimating ? springFactor * exp : exp;
    }

    public final void animateOffset(boolean animate) {
        if (isDragging) {
            // While dragging, the track moves only when the touch leaves it. Above the top, the
            // top is blended from the target towards the touch, clamped to minOffset. For example,
            // springFactor 0.5, target 500 and touch 300 give 400.
            if (touchOffset < currentOffset) {
                float next = springFactor;
                float clamped = touchOffset < minOffset ? minOffset : touchOffset;
                currentOffset = (1 - next) * targetOffset + next * clamped;
                updateTrack(animate);
            } else if (touchOffset > currentOffset + handleLength) {
                float nextOffset = springFactor;
                float clamped = touchOffset > maxOffset ? maxOffset : touchOffset;
                currentOffset = (1 - nextOffset) * targetOffset + nextOffset * (clamped - handleLength);
                updateTrack(animate);
            }
        } else {
            float nextOffset = springFactor;
            // When not dragging, the track eases back towards the target; each call keeps
            // springFactor of the current offset.
            currentOffset = (1 - nextOffset) * targetOffset + nextOffset * currentOffset;
            updateTrack(animate);
        }
    }
}
