package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The widget-stack dialog's replace button: records the negative answer (replace the widget
 * instead of stacking) in the holder the caller reads once the dialog is closed.
 */
public final class ReplaceClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final AtomicReference<DialogTarget> holder;

    public ReplaceClickHandler(AtomicReference<DialogTarget> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Unit invoke(View view) {
        this.holder.set(DialogTarget.NEGATIVE);
        return Unit.INSTANCE;
    }
}
