package app.di;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends an item's slide-up add in SlideUpItemAnimator once its alpha and translation springs have
 * all ended: a cancelled add leaves the view at rest, and the item is reported finished.
 */
public final class AddSpringEndListener implements SpringGroups.EndListener {
    private final SlideUpItemAnimator animator;
    private final RecyclerView.ViewHolder holder;

    public AddSpringEndListener(SlideUpItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onGroupEnd(boolean canceled) {
        if (canceled) {
            SlideUpItemAnimator.resetView(holder.itemView);
        } else {
            // A cancelled add is taken off the list by whoever cancelled it.
            animator.addAnimations.remove(holder);
        }
        animator.dispatchAnimationFinished(holder);
    }
}
