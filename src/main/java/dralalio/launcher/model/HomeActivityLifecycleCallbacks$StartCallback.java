package dralalio.launcher.model;

import app.Function1;
import app.FunctionReferenceBase;
import app.di.PromptSettings;
import app.Unit;

/**
 * Function reference that calls onStart on a PromptSettings observer.
 */
public final class HomeActivityLifecycleCallbacks$StartCallback extends FunctionReferenceBase implements Function1 {
    public static final HomeActivityLifecycleCallbacks$StartCallback INSTANCE = new HomeActivityLifecycleCallbacks$StartCallback();

    public HomeActivityLifecycleCallbacks$StartCallback() {
        // Arity 1: the observer is the only argument, and Unit is returned.
        super(1, PromptSettings.class, "onStart", "onStart()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PromptSettings) obj).onStart();
        return Unit.INSTANCE;
    }
}
