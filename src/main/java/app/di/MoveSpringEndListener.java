package app.di;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends an item's move in SlideUpItemAnimator once both translation springs have ended: a
 * cancelled move leaves the view at rest, and the item is reported finished.
 */
public final class MoveSpringEndListener implements SpringGroups.EndListener {
    private final SlideUpItemAnimator animator;
    private final RecyclerView.ViewHolder holder;

    public MoveSpringEndListener(SlideUpItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onGroupEnd(boolean canceled) {
        if (canceled) {
            SlideUpItemAnimator.resetView(holder.itemView);
        } else {
            // Started moves are kept in removeAnimations; a cancelled one is taken off by whoever
            // cancelled it.
            animator.removeAnimations.remove(holder);
        }
        animator.dispatchAnimationFinished(holder);
    }
}
