/*
 * Kotlin two-argument callback that, given a sheet dialog and its view, restyles the usage counter
 * text and starts a five-second animation on it. Frame updates go to AnimationUpdateListener with
 * the host, start time and two new state objects; AnimateTextListener, attached after start,
 * receives the dialog, counter, start time and host.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class UsageCounterAnimator extends Lambda implements Function2 {

    public final DialogHost2 host;
    public final long startTime;

    public UsageCounterAnimator(DialogHost2 host, long startTime) {
        super(2);
        this.host = host;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object dialogObj, Object viewObj) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) dialogObj;
        View view = (View) viewObj;

        // The view must contain this id; otherwise findViewById returns null and setTypeface below
        // throws.
        TextView usageCounter = view.findViewById(R.id.usage_counter);
        Typeface regularTypeface = host.formatter.getTypefaceProvider().createTypeface(true, false);
        usageCounter.setTypeface(regularTypeface);

        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);

        DialogHost2 hostCopy = host;
        long startTimeCopy = startTime;

        anim.setDuration(5000L);
        // With factor 1.5 the progress rises quickly at first and slows as it nears 1.
        anim.setInterpolator(new DecelerateInterpolator(1.5f));

        AnimationState state = new AnimationState();
        RotationState rotation = new RotationState();

        anim.addUpdateListener(new AnimationUpdateListener(usageCounter, state, hostCopy, rotation, startTimeCopy));
        anim.start();

        anim.addListener(new AnimateTextListener(dialog, usageCounter, startTimeCopy, hostCopy));

        return Unit.INSTANCE;
    }
}
