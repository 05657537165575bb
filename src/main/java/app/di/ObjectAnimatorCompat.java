/*
 * Static helper forwarding the auto-cancel flag to an object animator.
 */
package app.di;

import android.animation.ObjectAnimator;

public final class ObjectAnimatorCompat
{
    public static void setAutoCancel(ObjectAnimator oa, boolean cancel)
    {
        oa.setAutoCancel(cancel);
    }
}
