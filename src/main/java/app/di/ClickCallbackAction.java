package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickCallbackAction extends Lambda implements Function1 {

    public final Function0<VoidResult> callback;

    public ClickCallbackAction(Function0<VoidResult> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return VoidResult.INSTANCE;
    }
}
