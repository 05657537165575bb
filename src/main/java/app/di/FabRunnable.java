package app.di;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A Runnable whose kind chooses the action. Kind 0 moves a FloatingActionButton back to zero
 * vertical translation, and any other kind starts an Animator.
 */
public final class FabRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public FabRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // The target must match its kind, because the cast for the wrong type throws
        // ClassCastException when run.
        int i = this.kind;
        Object obj = this.target;
        switch(i)
        {
            case 0:
                ((FloatingActionButton)obj).setTranslationY(0.0f);
                return;
            default:
                ((Animator)obj).start();
                return;
        }
    }
}
