package app.di;

import android.content.SharedPreferences;

// Resolves each dependency from the scope and builds a LauncherPreferences.
public final class PreferencesFactory3
        extends FunctionBase
        implements TwoArgFunction {
    public static final PreferencesFactory3 INSTANCE = new PreferencesFactory3();

    public PreferencesFactory3() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new LauncherPreferences((WorkProfileAppManager) scope.get(null, TypeRefs.forClass(WorkProfileAppManager.class), null), (UserHandleHelper) scope.get(null, TypeRefs.forClass(UserHandleHelper.class), null), (IconPackSource) scope.get(null, TypeRefs.forClass(IconPackSource.class), null), (CacheStore4) scope.get(null, TypeRefs.forClass(CacheStore4.class), null), (PrefsStore) scope.get(null, TypeRefs.forClass(PrefsStore.class), null), (SharedPreferences) scope.get(null, TypeRefs.forClass(SharedPreferences.class), null));
    }
}
