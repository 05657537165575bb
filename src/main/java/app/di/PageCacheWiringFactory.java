package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class PageCacheWiringFactory extends Lambda implements Function2 {
    public static final PageCacheWiringFactory INSTANCE = new PageCacheWiringFactory();

    public PageCacheWiringFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        IntegrationManager integrationManager = new IntegrationManager(
            (ShortcutStore) module.resolve(null, Typeable.typeOf(ShortcutStore.class), null),
            (EventBus) module.resolve(null, Typeable.typeOf(EventBus.class), null),
            (UserHandleHelper) module.resolve(null, Typeable.typeOf(UserHandleHelper.class), null),
            (DialogHost) module.resolve(null, Typeable.typeOf(DialogHost.class), null),
            (Database) module.resolve(null, Typeable.typeOf(Database.class), null),
            (DispatcherProvider) module.resolve(null, Typeable.typeOf(DispatcherProvider.class), null),
            (Context) module.resolve(null, Typeable.typeOf(Context.class), null),
            (AppRegistry) module.resolve(null, Typeable.typeOf(AppRegistry.class), null),
            (ActionRunner) module.resolve(null, Typeable.typeOf(ActionRunner.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null),
            (NetworkProvider) module.resolve(null, Typeable.typeOf(NetworkProvider.class), null)
        );
        return integrationManager;
    }
}
