/*
 * Tracks the nested-scroll parent for one view and relays pre-scroll, scroll and fling events to
 * it. startNestedScroll walks up the ancestors until one accepts, then stores it per input type
 * (touch or non-touch). The dispatch methods talk only to that stored parent, and stopNestedScroll
 * notifies it and clears it. Parents implementing NestedScrollParent get the typed callbacks.
 * Other parents are reached through ViewParentHelper, and only for touch scrolling.
 */
package app.di;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.util.Objects;

public final class ScrollChildHelper {

    /**
     * These two values select the stored parent; any other type value maps to no parent.
     */
    private static final int TYPE_TOUCH = 0;
    private static final int TYPE_NON_TOUCH = 1;

    public final View view;
    /**
     * Starts false. Until it is set, startNestedScroll finds no new parent and every dispatch
     * returns false.
     */
    public boolean nestedScrollEnabled;
    /**
     * Parent that accepted the current touch scroll, or null when none is in progress.
     */
    public ViewParent touchParent;
    /**
     * Same role as touchParent, for type 1 scrolls.
     */
    public ViewParent nonTouchParent;
    /**
     * Used as the consumed array when a caller passes null, so no array is allocated per event;
     * each such dispatch overwrites it.
     */
    public int[] scratchOffset;

    public ScrollChildHelper(View view) {
        this.view = view;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // This check comes before nestedScrollEnabled, so it returns true, without re-walking or
        // re-notifying, whenever a parent is already recorded for this type.
        if (getNestedScrollParent(type) != null) {
            return true;
        }
        if (nestedScrollEnabled) {
            View child = view;
            ViewParent parent = view.getParent();
            while (parent != null) {
                boolean accepts = false;
                boolean isNested = parent instanceof NestedScrollParent;
                if (isNested) {
                    accepts = ((NestedScrollParent) parent).onStartNestedScroll(child, view, axes, type);
                } else if (type == TYPE_TOUCH) {
                    // A plain ViewParent is asked only for touch scrolls; for type 1 it never
                    // accepts and the walk moves on. A parent class lacking the method throws
                    // AbstractMethodError, which counts as a refusal.
                    try {
                        accepts = ViewParentHelper.onStartNestedScroll(parent, child, view, axes);
                    } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                if (accepts) {
                    // For a type other than 0 or 1 the accepting parent is not stored, so later
                    // dispatches of that type find no parent even though true is returned.
                    if (type == TYPE_TOUCH) {
                        touchParent = parent;
                    } else if (type == TYPE_NON_TOUCH) {
                        nonTouchParent = parent;
                    }
                    if (isNested) {
                        ((NestedScrollParent) parent).onNestedScrollAccepted(child, view, axes, type);
                    } else if (type == TYPE_TOUCH) {
                        try {
                            ViewParentHelper.onNestedScrollAccepted(parent, child, view, axes);
                        } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                    return true;
                }
                // Only View parents become the next child, so child always names the nearest View
                // below the ancestor being asked, while view stays the target.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        // Reached when disabled or when no ancestor accepts; nothing is recorded.
        return false;
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable @Size(2) int[] consumed,
                                            @Nullable @Size(2) int[] offsetInWindow, int type) {
        // Returns true only if the parent consumed a non-zero amount on either axis.
        if (nestedScrollEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }
            boolean scrolled = false;
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                // The window position is read before and after the parent callback, and the
                // difference is how far the parent moved this view. For example, y 300 before and
                // 260 after leaves offsetInWindow[1] = -40.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (scratchOffset == null) {
                        scratchOffset = new int[2];
                    }
                    consumed = scratchOffset;
                }
                // Always cleared, so a caller-supplied array reports only this parent's
                // consumption.
                consumed[0] = 0;
                consumed[1] = 0;

                View child = view;
                boolean isNested = parent instanceof NestedScrollParent;
                if (isNested) {
                    ((NestedScrollParent) parent).onNestedPreScroll(child, dx, dy, consumed, type);
                } else if (type == TYPE_TOUCH) {
                    // Non-touch pre-scrolls reach only NestedScrollParent implementations; any
                    // other parent leaves consumed at zero.
                    try {
                        ViewParentHelper.onNestedPreScroll(parent, child, dx, dy, consumed);
                    } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                scrolled = (consumed[0] != 0) || (consumed[1] != 0);
            } else if (offsetInWindow != null) {
                // With no movement the parent is not called, and the offset is reported as zero.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return scrolled;
        }
        return false;
    }

    public final void stopNestedScroll(int type) {
        // Does not check nestedScrollEnabled, so a parent recorded before disabling is still
        // notified and released.
        final ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            boolean isNested = parent instanceof NestedScrollParent;
            View target = view;
            if (isNested) {
                ((NestedScrollParent) parent).onStopNestedScroll(target, type);
            } else if (type == TYPE_TOUCH) {
                try {
                    ViewParentHelper.onStopNestedScroll(parent, target);
                } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
            // Clearing the slot makes the next startNestedScroll of this type walk the hierarchy
            // again.
            if (type == TYPE_TOUCH) {
                touchParent = null;
            } else if (type == TYPE_NON_TOUCH) {
                nonTouchParent = null;
            }
        }
    }

    public final void dispatchNestedScrollVertical(int dyConsumed, int dyUnconsumed,
                                              int type, @Nullable @Size(value = 2) int[] offsetInWindow) {
        // Forwards with both horizontal deltas zero and drops the boolean result.
        dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, offsetInWindow);
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                         int dyUnconsumed, @Nullable @Size(value = 2) int[] offsetInWindow,
                                         int type, @Nullable @Size(value = 2) int[] consumed) {
        // Returns true whenever a parent exists and any delta is non-zero, whether or not the
        // parent used the leftover distance.
        if (nestedScrollEnabled) {
            final ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // Only the scratch buffer is zeroed; a caller-supplied consumed array is added to,
                // not reset.
                if (consumed == null) {
                    if (scratchOffset == null) {
                        scratchOffset = new int[2];
                    }
                    consumed = scratchOffset;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                View target = view;
                // A ConsumingNestedScrollParent writes into consumed how much of the leftover it
                // took.
                if (parent instanceof ConsumingNestedScrollParent) {
                    ((ConsumingNestedScrollParent) parent).onNestedScroll(
                            target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                } else {
                    // Other parents cannot report consumption, so all leftover distance is counted
                    // as consumed. With dyUnconsumed 25, consumed[1] grows by 25.
                    consumed[0] += dxUnconsumed;
                    consumed[1] += dyUnconsumed;

                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).onNestedScroll(
                                target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == TYPE_TOUCH) {
                        try {
                            ViewParentHelper.onNestedScroll(parent, target,
                                    dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                }

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollEnabled) {
            // Flings go only to the touch parent, always through ViewParentHelper, even for a
            // NestedScrollParent. The result is the parent's answer, or false if it lacks the
            // method.
            final ViewParent parent = getNestedScrollParent(TYPE_TOUCH);
            if (parent != null) {
                try {
                    return ViewParentHelper.onNestedPreFling(parent, view, velocityX, velocityY);
                } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return false;
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollEnabled) {
            // consumed tells the parent whether this view handled the fling itself; the return
            // value is the parent's answer, or false.
            ViewParent parent = getNestedScrollParent(TYPE_TOUCH);
            if (parent != null) {
                try {
                    return ViewParentHelper.onNestedFling(parent, view, velocityX, velocityY, consumed);
                } catch (@SuppressWarnings("unused") AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }
        return false;
    }

    public final ViewParent getNestedScrollParent(int type) {
        // Types 0 and 1 map to their stored parent. Any other type yields null, which makes every
        // dispatch method return false.
        switch (type) {
            case TYPE_TOUCH:
                return touchParent;
            case TYPE_NON_TOUCH:
                return nonTouchParent;
            default:
                return null;
        }
    }
}
