/*
 * A back-press callback that hands itself to the dispatcher function on each back press.
 */
package app.di;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetState extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> dispatcher;

    @Override
    public final void handleOnBackPressed() {
        dispatcher.invoke(this);
    }

    public SheetState(Function1<OnBackPressedCallback, Unit> dispatcher) {
        // Starts disabled, so it receives back presses only after setEnabled(true).
        super(false);
        this.dispatcher = dispatcher;
    }
}
