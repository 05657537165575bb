/*
 * A two-argument callback that takes a SimpleSheetDialog and a View, then launches a ShowLabelTask
 * on the dialog's workScope with that view and the stored text and icon. invoke returns Unit right
 * after the launch, without waiting for the task.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ShowLabelAction extends Lambda implements Function2 {
    public final CharSequence text;
    public final Drawable icon;

    /**
     * The text is taken as a String but kept in a CharSequence field.
     */
    public ShowLabelAction(Drawable icon, String text) {
        super(2);
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) o;
        View it = (View) o1;
        // Shows the label on the dialog's work scope
        BuildersKt.launch(dialog.workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShowLabelTask(it, text, icon, null));
        return Unit.INSTANCE;
    }
}
