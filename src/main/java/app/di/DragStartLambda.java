package app.di;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.LauncherBaseActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that starts an ItemTouchHelper drag for one view holder once the host activity is
 * known; it does nothing unless the host is a HomeActivity with a grid controller.
 */
public final class DragStartLambda extends SuspendLambda implements Function2 {

    public final DragViewHolder viewHolder;

    /**
     * Holds the value passed to create(), which invokeSuspend casts to LauncherBaseActivity.
     */
    public Object $onPreDraw;
    public DragStartLambda(DragViewHolder viewHolder, Continuation<? super DragStartLambda> completion) {
        super(2, (Continuation) completion);
        this.viewHolder = viewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets a fresh instance so the captured host value is never shared between
        // runs.
        DragStartLambda startLambda = new DragStartLambda(this.viewHolder, (Continuation) completion);
        startLambda.$onPreDraw = value;
        return (Continuation<Unit>) (Continuation) startLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DragStartLambda) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object view) {
        ResultKt.throwOnFailure(view);
        LauncherBaseActivity parent = (LauncherBaseActivity) this.$onPreDraw;
        HomeActivity homeActivity = null;

        // Check if the host is an instance of HomeActivity
        if (parent instanceof HomeActivity) {
            homeActivity = (HomeActivity) parent;  // Safe cast using instanceof
        }

        // If the host is a HomeActivity, get the GridController
        if (homeActivity != null) {
            HomeLayoutController controller = homeActivity.getGridController();

            // If the GridController is available, start dragging
            if (controller != null) {
                ItemTouchHelper touchHelper = controller.snapHelper;
                ItemTouchHelper.Callback callback = touchHelper.mCallback;
                RecyclerView recyclerView = touchHelper.mRecyclerView;
                RecyclerView.ViewHolder holder = this.viewHolder;

                // The flags pack one byte per action state; this block mirrors ItemTouchHelper's
                // conversion of relative start/end flags into absolute left/right ones.
                int movementFlags = callback.getMovementFlags(recyclerView, holder);
                int layoutDirection = ViewCompat.Api17Impl.getLayoutDirection(recyclerView);
                // Relative (start/end) direction flags of all action states
                int relevantFlags = movementFlags & 0x303030;
                if (relevantFlags != 0) {
                    int remainingFlags = movementFlags & ~relevantFlags;
                    int direction;

                    // Logic for RTL and LTR
                    if (layoutDirection == 0) {
                        // Default (LTR behavior)
                        direction = relevantFlags >> 2;
                    } else {
                        // RTL behavior, with flipped flags
                        int shiftedFlags = relevantFlags >> 1;
                        // In RTL the relative bits are first shifted by one, which swaps start and
                        // end before the final shift; bits leaving the relative positions are kept
                        // as they are.
                        remainingFlags |= ~0x303030 & shiftedFlags;
                        direction = (shiftedFlags & 0x303030) >> 2;
                    }

                    movementFlags = remainingFlags | direction;  // Combine the results
                }

                // Check if there are drag directions
                boolean hasMovementFlags = (movementFlags & 0xff0000) != 0;

                // Start the drag operation if movement flags are set and the view is a child
                if (hasMovementFlags && holder.itemView.getParent() == touchHelper.mRecyclerView) {
                    VelocityTracker velocityTracker = touchHelper.mVelocityTracker;
                    if (velocityTracker != null) {
                        // The old tracker is recycled before being replaced so its pooled instance
                        // is returned.
                        velocityTracker.recycle();
                    }

                    touchHelper.mVelocityTracker = VelocityTracker.obtain();

                    // Reset the dX and dY positions and start dragging
                    touchHelper.mDy = 0.0f;
                    touchHelper.mDx = 0.0f;
                    // State 2 is the drag action state, as opposed to swipe.
                    touchHelper.select(holder, 2);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
