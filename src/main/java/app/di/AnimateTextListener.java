/*
 * Waits for an animation to finish and then starts a coroutine in the dialog's scope that animates
 * the text view. The coroutine receives the dialog, the duration in milliseconds and the
 * DialogHost2 listener. Start, repeat and cancel callbacks do nothing, so all the work happens at
 * the end.
 */
package app.di;

import android.animation.Animator;
import android.widget.TextView;
import kotlinx.coroutines.BuildersKt;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class AnimateTextListener implements Animator.AnimatorListener {
    public final dralalio.launcher.dialog.SimpleSheetDialog dialog;
    public final TextView textView;
    public final long durationMillis;
    public final DialogHost2 listener;

    public AnimateTextListener(dralalio.launcher.dialog.SimpleSheetDialog simpleSheetDialog, TextView textView, long durationMillis, DialogHost2 dialogHost2) {
        this.dialog = simpleSheetDialog;
        this.textView = textView;
        this.durationMillis = durationMillis;
        this.listener = dialogHost2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * Animator.cancel reports onAnimationCancel followed by onAnimationEnd, so this launch also
     * runs when the animation is cancelled, not only when it completes.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        dralalio.launcher.dialog.SimpleSheetDialog simpleSheetDialog = this.dialog;
        TextView textView = this.textView;
        // The coroutine lives in simpleSheetDialog.coroutineScope, so it follows that scope's
        // lifetime rather than this listener's, and nothing here waits for it.
        CoroutineLauncher.launch(simpleSheetDialog.coroutineScope, null, new AnimateTextSuspend(textView, simpleSheetDialog, this.durationMillis, this.listener, null), 3);
    }
}
