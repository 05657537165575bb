/*
 * A slide-up RecyclerView item animator that shortens add animations and skips change animations
 * for holders rebound in place. It also lets RecyclerView reuse any holder that reports itself
 * reusable.
 */
package app.di;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class ReuseAwareItemAnimator extends SlideUpItemAnimator {
    public static final ReuseAwareItemAnimator.Companion Companion = new ReuseAwareItemAnimator.Companion();


    public ReuseAwareItemAnimator(Context context) {
        super(context);
        // The value is in milliseconds. It is set after super so it replaces whatever the parent
        // constructor chose.
        this.addDuration = 120L;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // the same holder is rebound in place, so no change animation is run for it
        if (newHolder == oldHolder && (oldHolder instanceof IconTarget || oldHolder instanceof LongClickTarget)) {
            this.endAnimation(oldHolder);
            return false;
        } else {
            return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        }
    }

    @Override
    public final boolean canReuseViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes every holder in the attached list implements ReusableHolder; any other
        // holder throws ClassCastException.
        return ((ReusableHolder)viewHolder).isReusable() || super.canReuseViewHolder(viewHolder);
    }


    public static final class Companion {
    }
}
