/*
 * Function-reference singleton for PromptSettings::onStop. invoke casts its argument to
 * PromptSettings, calls onStop and returns Unit.
 */
package dralalio.launcher.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.di.PromptSettings;
import kotlin.Unit;

public final class HomeActivityLifecycleCallbacks$StopCallback extends FunctionReferenceImpl implements Function1 {
    public static final HomeActivityLifecycleCallbacks$StopCallback INSTANCE = new HomeActivityLifecycleCallbacks$StopCallback();

    public HomeActivityLifecycleCallbacks$StopCallback() {
        // Arity 1, with PromptSettings as owner and onStop()V as the method signature.
        super(1, PromptSettings.class, "onStop", "onStop()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PromptSettings) obj).onStop();
        return Unit.INSTANCE;
    }
}
