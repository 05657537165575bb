/*
 * Click callback that picks one of two handlers from a flag fixed at construction. The clicked
 * view itself is not used.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class ToggleClickListener extends Lambda implements Function1 {
    public final Function0<Unit> $onDismiss;
    public final Function1<Boolean, Unit> $resultCallback;
    public final boolean $this_toggleSelectionDefaults$inlined;

    public ToggleClickListener(Function0<Unit> $onDismiss, Function1<Boolean, Unit> $resultCallback, boolean $this_toggleSelectionDefaults$inlined) {
        super(1);
        this.$this_toggleSelectionDefaults$inlined = $this_toggleSelectionDefaults$inlined;
        this.$resultCallback = $resultCallback;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        // With the flag true, the result callback is told `false`. Otherwise `onDismiss` runs
        // instead, so exactly one handler is tried per click.
        if (this.$this_toggleSelectionDefaults$inlined) {
            Function1<Boolean, Unit> resultCallback = this.$resultCallback;
            // Either handler may be null; the click then does nothing and still returns `Unit`.
            if (resultCallback != null) {
                resultCallback.invoke(false);
            }
        } else {
            Function0<Unit> onDismiss = this.$onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
