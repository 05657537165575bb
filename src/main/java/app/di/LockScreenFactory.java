package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.lock_screen.LockScreenController;

public final class LockScreenFactory extends LambdaBase implements Function2 {
    public static final LockScreenFactory INSTANCE = new LockScreenFactory();

    public LockScreenFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object companion = LockScreenController.Companion;
        Object coroutineScope = scope.get(null, Reflection.typeOf(CoroutineScope3.class), null);
        Object context = scope.get(null, Reflection.typeOf(Context.class), null);
        Object preferences = scope.get(null, Reflection.typeOf(SharedPreferences.class), null);
        Object registry = scope.get(null, Reflection.typeOf(AppRegistry.class), null);
        Object dialogHost = scope.get(null, Reflection.typeOf(DialogHost.class), null);
        // Value resolved lazily from this scope
        LazyScopeAdapter adapter = new LazyScopeAdapter(scope);
        LazyValue lazyValue = new LazyValue<>(adapter);
        return new LockScreenController((CoroutineScope3) coroutineScope, (Context) context, (SharedPreferences) preferences, (AppRegistry) registry, (DialogHost) dialogHost, lazyValue);
    }
}
