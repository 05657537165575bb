/*
 * Animator listener bound to a QuickReplyDialog: it makes the dialog's root view visible when the
 * animation starts and, when it ends, turns on animateYMove and may focus the reply field.
 */
package app.di;

import android.animation.Animator;
import android.view.View;

public final class SearchBarAnimatorListener implements Animator.AnimatorListener {
    public final QuickReplyDialog dialog;

    public SearchBarAnimatorListener(QuickReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        dialog.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        dialog.animateYMove = true;
        // Focus moves to the reply field only when the model has current info and loading is in
        // progress; cancel and repeat do nothing.
        if (dialog.model.getCurrentInfo().getValue() != null && dialog.model.getLoadingInProgress()) {
            dialog.replyEditText.requestFocus();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

}
