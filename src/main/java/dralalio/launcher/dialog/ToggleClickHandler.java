/*
 * Click callback whose branch depends on isOpen, fixed at construction: when true it calls
 * onToggle with false, otherwise it calls onDismiss. The same branch therefore runs on every click
 * of the view it is attached to.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class ToggleClickHandler extends Lambda implements Function1 {
    public final boolean isOpen;
    public final Function1<Boolean, Unit> onToggle;
    public final Function0<Unit> onDismiss;

    public ToggleClickHandler(Function0 onDismiss, Function1 onToggle, boolean isOpen) {
        super(1);
        this.isOpen = isOpen;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o) {
        View it = (View) o;
        if (isOpen) {
            Function1<Boolean, Unit> toggle = this.onToggle;
            // A null onToggle or onDismiss leaves that click without effect.
            if (toggle != null) {
                toggle.invoke(false);
            }
        } else {
            Function0<Unit> dismiss = this.onDismiss;
            if (dismiss != null) {
                dismiss.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
