/*
 * Animates RecyclerView items on top of DefaultItemAnimator, fading new items in as they slide up
 * from below and springing moved items back into place. animateAdd and animateMove only set
 * starting offsets and stage holders in pendingAdditions and moveAnimations. runPendingAnimations
 * then drains both lists, starts springs toward alpha 1 and zero translation, and tracks running
 * adds in addAnimations and running moves in removeAnimations. endAnimation and endAnimations
 * cancel those springs, reset views and empty the lists. isRunning stays true while any list is
 * non-empty or the superclass is busy.
 */
package app.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dralalio.launcher.R;
import kotlin.Unit;

public class SlideUpItemAnimator extends DefaultItemAnimator {

    /**
     * Pixel offset, read from a dimension resource, that added items start below their final
     * position.
     */
    public final float slideUpDistance;

    /**
     * Holders staged by animateAdd that are waiting for runPendingAnimations; their springs have
     * not started yet.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * Holders staged by animateMove; once their springs start they move into removeAnimations.
     */
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    public SlideUpItemAnimator(Context context) {
        this.slideUpDistance = context.getResources().getDimension(R.dimen.recycler_view_slide_up_animation_distance);
    }

    /**
     * Restores the resting state that every spring here targets: fully opaque and not translated.
     */
    public static void resetView(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public final boolean isRunning() {
        return !pendingAdditions.isEmpty() ||
                !addAnimations.isEmpty() ||
                !moveAnimations.isEmpty() ||
                !removeAnimations.isEmpty() ||
                super.isRunning();
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Starts the item invisible and slideUpDistance lower, so the springs bring it to alpha 1
        // and translation 0; returning true asks RecyclerView to call runPendingAnimations.
        view.setAlpha(0);
        view.setTranslationY(slideUpDistance);
        pendingAdditions.add(viewHolder);
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        // Runs the animations DefaultItemAnimator staged itself, such as removals and changes,
        // before starting the spring-based ones.
        super.runPendingAnimations();

        if (!pendingAdditions.isEmpty()) {
            // Walks backwards so remove(i) never shifts an index that has not been visited yet.
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder viewHolder = pendingAdditions.remove(i);

                SpringAnimation alpha = ViewUtilsKt.getOrCreatePropertyAnimator(viewHolder.itemView, DynamicAnimation.ALPHA);
                SpringAnimation y = ViewUtilsKt.getOrCreatePropertyAnimator(viewHolder.itemView, DynamicAnimation.TRANSLATION_Y);
                SpringAnimation x = ViewUtilsKt.getOrCreatePropertyAnimator(viewHolder.itemView, DynamicAnimation.TRANSLATION_X);

                new SpringGroups.Group(new AddSpringEndListener(
                        this,
                        viewHolder
                ), alpha, y, x);

                alpha.animateToFinalPosition(1f);
                y.animateToFinalPosition(0f);
                x.animateToFinalPosition(0f);

                // Tracking the holder keeps isRunning true and lets endAnimation cancel its
                // springs later.
                addAnimations.add(viewHolder);
            }
        }

        if (!moveAnimations.isEmpty()) {
            for (int i = moveAnimations.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder viewHolder = moveAnimations.remove(i);

                SpringAnimation y = ViewUtilsKt.getOrCreatePropertyAnimator(viewHolder.itemView, DynamicAnimation.TRANSLATION_Y);
                SpringAnimation x = ViewUtilsKt.getOrCreatePropertyAnimator(viewHolder.itemView, DynamicAnimation.TRANSLATION_X);

                new SpringGroups.Group(new MoveSpringEndListener(
                        this,
                        viewHolder
                ), y, x);

                y.animateToFinalPosition(0f);
                x.animateToFinalPosition(0f);

                // Running moves are tracked in this list, and endRemoveAnimation cancels exactly
                // their two translation springs.
                removeAnimations.add(viewHolder);
            }
        }
    }

    @Override
    public final void endAnimations() {
        // For each staged holder, the lambda resets the view and reports the holder finished,
        // because its springs never started.
        ParcelWriter.addUnique(pendingAdditions, it -> {
            resetView(it.itemView);
            dispatchAnimationFinished(it);
            return Unit.INSTANCE;
        });

        if (!addAnimations.isEmpty()) {
            for (int i = addAnimations.size() - 1; i >= 0; i--) {
                // Uses get with remove=false so the list is not changed during the loop; all four
                // lists are cleared once the loops finish.
                RecyclerView.ViewHolder itemViewHolder = addAnimations.get(i);
                endAddAnimation(itemViewHolder, false);
            }
        }

        ParcelWriter.addUnique(moveAnimations, it -> {
            resetView(it.itemView);
            dispatchAnimationFinished(it);
            return Unit.INSTANCE;
        });

        if (!removeAnimations.isEmpty()) {
            for (int i = removeAnimations.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder itemViewHolder = removeAnimations.get(i);
                endRemoveAnimation(itemViewHolder, false);
            }
        }

        pendingAdditions.clear();
        addAnimations.clear();
        moveAnimations.clear();
        removeAnimations.clear();

        // Ends DefaultItemAnimator's own animations only after this class's lists are empty.
        super.endAnimations();
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        // A holder still staged never started animating, so it only needs resetting, reporting and
        // dropping; started holders instead have their springs cancelled with remove=true.
        if (pendingAdditions.contains(viewHolder)) {
            resetView(viewHolder.itemView);
            dispatchAnimationFinished(viewHolder);
            pendingAdditions.remove(viewHolder);
        }

        if (addAnimations.contains(viewHolder)) {
            endAddAnimation(viewHolder, true);
        }

        if (moveAnimations.contains(viewHolder)) {
            resetView(viewHolder.itemView);
            dispatchAnimationFinished(viewHolder);
            moveAnimations.remove(viewHolder);
        }

        if (removeAnimations.contains(viewHolder)) {
            endRemoveAnimation(viewHolder, true);
        }

        super.endAnimation(viewHolder);
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder oldHolder, int fromX, int fromY, int toX, int toY) {
        // With no holder there is nothing to animate, so false means no pending run is needed.
        if (oldHolder == null) {
            return false;
        }

        final View view = oldHolder.itemView;
        // Adds any current translation to the start, so an item caught mid-animation moves from
        // where it is drawn; e.g. fromY 100 with translationY 30 gives 130, and toY 200 then gives
        // deltaY 70.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // Cancels any spring still running on this holder before new offsets are written.
        endAnimation(oldHolder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // The item is already in place, so it is reported finished at once and no pending run is
        // requested.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(oldHolder);
            return false;
        }

        if (deltaX != 0) {
            // Shifts the view back to where it was drawn before, e.g. translationY -70 for deltaY
            // 70; the spring then pulls it to 0.
            view.setTranslationX(-deltaX);
        }

        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }

        moveAnimations.add(oldHolder);
        return true;
    }

    /**
     * Cancels the three add springs; callers pass remove=false when they are looping over
     * addAnimations and clear it afterwards.
     */
    public final void endAddAnimation(RecyclerView.ViewHolder holder, boolean remove) {
        ViewUtilsKt.getOrCreatePropertyAnimator(holder.itemView, DynamicAnimation.ALPHA).cancel();
        ViewUtilsKt.getOrCreatePropertyAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y).cancel();
        ViewUtilsKt.getOrCreatePropertyAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X).cancel();

        if (remove) {
            addAnimations.remove(holder);
        }
    }

    /**
     * Cancels only the two translation springs used by move animations tracked in
     * removeAnimations.
     */
    public final void endRemoveAnimation(RecyclerView.ViewHolder holder, boolean remove) {
        ViewUtilsKt.getOrCreatePropertyAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y).cancel();
        ViewUtilsKt.getOrCreatePropertyAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X).cancel();

        if (remove) {
            removeAnimations.remove(holder);
        }
    }

    /** The add animations' length (ItemAnimator's, 120 ms unless set): the name ReuseAwareItemAnimator sets. */
    public long addDuration = 120L;

    @Override
    public long getAddDuration() {
        // Returns this field instead of the superclass value, so setAddDuration and this getter
        // always agree.
        return addDuration;
    }

    @Override
    public void setAddDuration(long addDuration) {
        this.addDuration = addDuration;
    }

    /** RecyclerView's canReuseUpdatedViewHolder under the name ReuseAwareItemAnimator overrides. */
    public boolean canReuseViewHolder(RecyclerView.ViewHolder viewHolder) {
        return super.canReuseUpdatedViewHolder(viewHolder);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return canReuseViewHolder(viewHolder);
    }
}
