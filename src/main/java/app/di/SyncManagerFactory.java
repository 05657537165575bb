package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class SyncManagerFactory extends Lambda implements Function2 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    public SyncManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        FontManager fontManager = new FontManager(
            (CoroutineScope) module.resolve(null, Typeable.typeOf(CoroutineScope.class), null),
            (Context) module.resolve(null, Typeable.typeOf(Context.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null),
            (AppLifecycle) module.resolve(null, Typeable.typeOf(AppLifecycle.class), null),
            (DialogHost) module.resolve(null, Typeable.typeOf(DialogHost.class), null),
            (AppRegistry) module.resolve(null, Typeable.typeOf(AppRegistry.class), null),
            (ActionRunner) module.resolve(null, Typeable.typeOf(ActionRunner.class), null),
            (DialogRenderer) module.resolve(null, Typeable.typeOf(DialogRenderer.class), null),
            (AnalyticsTracker2) module.resolve(null, Typeable.typeOf(AnalyticsTracker2.class), null)
        );
        return fontManager;
    }
}
