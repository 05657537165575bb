/*
 * A four-argument function that ignores its arguments. Each call launches a ConditionalJobLauncher
 * on the host's state() and returns VoidResult.INSTANCE.
 */
package app.di;

import shared.LambdaBase;

public final class LaunchScopeAction extends LambdaBase implements QuadFunction {
    public final AppListBase host;

    public LaunchScopeAction(AppListBase appListBase) {
        super(4);
        this.host = appListBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AppListBase appListBase = this.host;
        app.di.Coroutines.launch(appListBase.state(), null, new app.di.ConditionalJobLauncher(appListBase, null), 3);
        return VoidResult.INSTANCE;
    }
}
