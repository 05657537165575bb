package app.di;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DialogFactory2 extends Lambda implements Function2 {
    public static final DialogFactory2 INSTANCE;

    public DialogFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new DialogData.Payload((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (DialogController) scope.get(null, Reflection.getOrCreateKotlinClass(DialogController.class), null), (DialogStateStore) scope.get(null, Reflection.getOrCreateKotlinClass(DialogStateStore.class), null), (Database) scope.get(null, Reflection.getOrCreateKotlinClass(Database.class), null), (CacheStore) scope.get(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null), (CoroutineScopeHolder) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null), (Clock) scope.get(null, Reflection.getOrCreateKotlinClass(Clock.class), null), (CoroutineScope) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null), (UserHandleHelper) scope.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null));
    }

    static {
        DialogFactory2 instance = new DialogFactory2();
        INSTANCE = instance;
    }
}
