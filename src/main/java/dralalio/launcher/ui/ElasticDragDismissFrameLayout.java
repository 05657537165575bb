/*
 * Frame layout that follows a vertical drag with logarithmic resistance, shifting itself and, when
 * a minimum scale is configured, scaling about its top or bottom edge. Drags arrive either from
 * raw touches seen in onInterceptTouchEvent or from a vertically scrolling child through the
 * nested-scroll callbacks. Both paths update totalDrag, lock a direction on the first nonzero move
 * and call applyDragTransform. On release, releaseDrag either tells listeners of a dismissal, when
 * the drag reached dismissDistance, or returns the view to rest.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import app.di.Interpolators;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElasticDragDismissFrameLayout extends FrameLayout {
    public boolean dragging;
    public boolean draggingDown;
    public boolean draggingUp;
    public float dragFactor;
    /**
     * Y of the last ACTION_DOWN, the origin for touch drags measured in onInterceptTouchEvent.
     */
    public float downY;
    /**
     * Distance in pixels at which a release counts as a dismissal; Float.MAX_VALUE by default, so
     * no release dismisses unless a distance or fraction attribute is set.
     */
    public float dismissDistance;
    public float dismissFraction;
    public final ArrayList listeners;
    public int lastAction;
    public boolean scaleEnabled;
    public float minScale;
    public boolean nestedScrolling;
    /**
     * Signed drag since the gesture began: on touch it is positive when the finger moves up, and
     * on the nested path it follows the sign of the scroll deltas.
     */
    public float totalDrag;
    public final float touchSlop;

    public interface DragListener {
        void onDragDismissed();

        void onDragProgress();
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        boolean z = false;
        dismissDistance = Float.MAX_VALUE;
        dismissFraction = -1.0f;
        minScale = 1.0f;
        dragFactor = 0.8f;
        listeners = new ArrayList();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ElasticDragDismissFrameLayout, 0, 0);
        // Attribute 0 gives a fixed pixel distance and takes precedence; attribute 1 is a fraction
        // of the height, applied later in onSizeChanged once the height is known.
        if (obtainStyledAttributes.hasValue(0)) {
            dismissDistance = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        } else if (obtainStyledAttributes.hasValue(1)) {
            dismissFraction = obtainStyledAttributes.getFloat(1, -1.0f);
        }
        if (obtainStyledAttributes.hasValue(2)) {
            float f = obtainStyledAttributes.getFloat(2, 1.0f);
            minScale = f;
            // Scaling is switched on only by a minimum scale other than 1.
            if (f != 1.0f) {
                z = true;
            }
            scaleEnabled = z;
        }
        if (obtainStyledAttributes.hasValue(3)) {
            dragFactor = obtainStyledAttributes.getFloat(3, 0.8f);
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z;
        int action = motionEvent.getAction();
        lastAction = action;
        // Action codes are MotionEvent's: 0 DOWN records the origin, 2 MOVE tracks the drag, and 1
        // UP or 3 CANCEL fall through to the release handling below.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (!nestedScrolling) {
                        // Positive when the finger is above downY; for example, with a slop of 8 a
                        // finger 20 px above the down point gives y = 20, which marks dragging.
                        float y = downY - motionEvent.getY();
                        if (!dragging && y > touchSlop) {
                            z = true;
                        } else {
                            z = y < -touchSlop;
                        }
                        if (z) {
                            dragging = true;
                        }
                        // Subtracting the previous total makes totalDrag equal y after this step,
                        // so it holds the current offset from the down point rather than a running
                        // sum.
                        float delta = y - totalDrag;
                        totalDrag = totalDrag + delta;
                        // The first nonzero move fixes the direction, and later moves the other
                        // way do not switch it; instead, applyDragTransform resets once the total
                        // crosses back through zero.
                        if (delta < 0.0f && !draggingDown && !draggingUp) {
                            draggingUp = true;
                            if (scaleEnabled) {
                                setPivotY(getHeight());
                            }
                        } else if (delta > 0.0f && !draggingUp && !draggingDown) {
                            draggingDown = true;
                            if (scaleEnabled) {
                                setPivotY(0.0f);
                            }
                        }
                        applyDragTransform();
                    }
                    // Move events are not intercepted here, so children keep receiving the gesture
                    // while the layout follows it.
                    return super.onInterceptTouchEvent(motionEvent);
                } else if (action != 3) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
            }
            // A touch drag past the slop is released and the UP or CANCEL is consumed; a smaller
            // nonzero offset is still released so the view returns to rest.
            if (!nestedScrolling && dragging) {
                releaseDrag();
                dragging = false;
                return true;
            }
            if (!nestedScrolling && totalDrag != 0.0f) {
                releaseDrag();
            }
        } else {
            downY = motionEvent.getY();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onStartNestedScroll(View view, View view2, int i) {
        // Bit 2 is the vertical axis; only vertical nested scrolls are accepted, and
        // nestedScrolling is set only for them.
        if ((i & 2) != 0) {
            nestedScrolling = true;
            return true;
        }
        return false;
    }

    @Override
    public final void onStopNestedScroll(View view) {
        nestedScrolling = false;
        // Ending a nested scroll counts as a release, so the dismissal check runs here too.
        releaseDrag();
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        float f = dismissFraction;
        // A positive fraction replaces the distance on each size change; for example, a height of
        // 2000 with 0.25 gives 500 px.
        if (f > 0.0f) {
            dismissDistance = i2 * f;
        }
    }

    public final void releaseDrag() {
        // On dismissal the drag state and transform are left in place, and only onDragDismissed is
        // sent to each listener.
        if (Math.abs(totalDrag) >= dismissDistance) {
            ArrayList arrayList = listeners;
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((DragListener) it.next()).onDragDismissed();
                }
            }
            return;
        }
        // If the last touch action was DOWN the reset is immediate; otherwise the view animates
        // back over 200 ms.
        if (lastAction == 0) {
            setTranslationY(0.0f);
            setScaleX(1.0f);
            setScaleY(1.0f);
        } else {
            animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200).setInterpolator(Interpolators.RESET_INTERPOLATOR).setListener(null).start();
        }
        totalDrag = 0.0f;
        draggingDown = false;
        draggingUp = false;
        notifyDragProgress(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr) {
        // Pre-scroll deltas are taken only when they move the drag back toward zero, and they are
        // marked consumed in iArr[1] so the child does not scroll until the layout is back at
        // rest.
        if (draggingUp && i2 > 0) {
            dragBy(i2);
            iArr[1] = i2;
        } else if (draggingDown && i2 < 0) {
            dragBy(i2);
            iArr[1] = i2;
        }
    }

    @Override
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4) {
        // Only the vertical distance the child could not consume starts or extends a drag.
        dragBy(i4);
    }

    public final void dragBy(int i) {
        if (i != 0) {
            totalDrag = totalDrag + ((float) i);
            if (i < 0 && !draggingDown && !draggingUp) {
                draggingUp = true;
                if (scaleEnabled) {
                    setPivotY(getHeight());
                }
            } else if (i > 0 && !draggingUp && !draggingDown) {
                draggingDown = true;
                if (scaleEnabled) {
                    setPivotY(0.0f);
                }
            }
            applyDragTransform();
        }
    }

    public final void applyDragTransform() {
        // logarithmic resistance: the further the drag, the less the view follows
        float log10 = (float) Math.log10(((double) 1) + (Math.abs(totalDrag) / dismissDistance));
        float f = log10 * dismissDistance * dragFactor;
        if (draggingDown) {
            // Negated so that a positive total, with the finger moving up, shifts the view up.
            f = -f;
        }
        setTranslationY(f);
        if (scaleEnabled) {
            // Scale falls with the same logarithm: minScale 0.9 and log10 0.301 give about 0.97.
            float f2 = ((float) 1) - ((((float) 1) - minScale) * log10);
            setScaleX(f2);
            setScaleY(f2);
        }
        // Crossing back through zero against the locked direction clears the drag and restores the
        // view, so the next move can lock a direction again.
        if ((draggingUp && totalDrag >= 0.0f) || (draggingDown && totalDrag <= 0.0f)) {
            totalDrag = 0.0f;
            draggingDown = false;
            draggingUp = false;
            setTranslationY(0.0f);
            setScaleX(1.0f);
            setScaleY(1.0f);
            f = 0.0f;
            log10 = 0.0f;
        }
        // Progress fraction clamped to 1; for example, 1500 over 1000 gives 1.
        float abs = Math.abs(totalDrag) / dismissDistance;
        if (abs > 1.0f) {
            abs = 1.0f;
        }
        notifyDragProgress(log10, f, abs, totalDrag);
    }

    public final void notifyDragProgress(float f, float f2, float f3, float f4) {
        ArrayList arrayList = listeners;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((DragListener) it.next()).onDragProgress();
            }
        }
    }
}
