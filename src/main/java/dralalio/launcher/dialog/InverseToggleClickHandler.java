/*
 * Click callback whose branch depends on isOpen, which is fixed when the handler is built: when
 * false it calls onToggle with true, otherwise it calls onDismiss. It is the counterpart of
 * ToggleClickHandler, which passes false to onToggle when open.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class InverseToggleClickHandler extends Lambda implements Function1 {
    public final boolean isOpen;
    public final Function1<Boolean, Unit> onToggle;
    public final Function0<Unit> onDismiss;

    public InverseToggleClickHandler(Function0 onDismiss, Function1 onToggle, boolean isOpen) {
        super(1);
        this.isOpen = isOpen;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o) {
        View it = (View) o;
        if (!isOpen) {
            Function1<Boolean, Unit> toggle = this.onToggle;
            // Either callback may be null; a missing one makes that click do nothing.
            if (toggle != null) {
                toggle.invoke(true);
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
