/*
 * Wraps a two-argument factory so that collecting with a host context builds a dialog by calling
 * the factory with this collector and that context; the result callback is never used.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import dralalio.launcher.dialog.BaseDialog;

public final class DialogCollector extends AbstractCollector {
    public final Function2<DialogCollector, DialogHostContext, BaseDialog<? extends AbstractCollector>> factory;

    public DialogCollector(Function2<? super DialogCollector, ? super DialogHostContext, ? extends BaseDialog<? extends AbstractCollector>> factory) {
        // This unchecked double cast widens the wildcard-typed factory to the exact field type.
        this.factory = (Function2<DialogCollector, DialogHostContext, BaseDialog<? extends AbstractCollector>>) (Function2) factory;
    }

    @Override
    public final Object collect(DialogHostContext dialogHostContext, Continuation<? super BaseDialog<? extends AbstractCollector>> resultCallback4) {
        return this.factory.invoke(this, dialogHostContext);
    }
}
