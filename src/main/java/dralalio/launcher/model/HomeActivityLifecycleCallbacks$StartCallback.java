/*
 * Function-reference singleton for PromptSettings::onStart. invoke casts its argument to
 * PromptSettings, calls onStart and returns Unit.
 */
package dralalio.launcher.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.di.PromptSettings;
import kotlin.Unit;

public final class HomeActivityLifecycleCallbacks$StartCallback extends FunctionReferenceImpl implements Function1 {
    public static final HomeActivityLifecycleCallbacks$StartCallback INSTANCE = new HomeActivityLifecycleCallbacks$StartCallback();

    public HomeActivityLifecycleCallbacks$StartCallback() {
        // Arity 1, with PromptSettings as owner and onStart()V as the method signature.
        super(1, PromptSettings.class, "onStart", "onStart()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PromptSettings) obj).onStart();
        return Unit.INSTANCE;
    }
}
