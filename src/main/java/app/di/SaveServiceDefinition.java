package app.di;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * Definicja DI — tworzy SaveService z zależności pobranych ze scope.
 */
public final class SaveServiceDefinition extends ArityLambda implements Function2 {

    public SaveServiceDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$single = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new SaveService(
            (CacheStore) $this$single.get(null, TypeTokens.keyOf(CacheStore.class), null),
            (OnboardingManager) $this$single.get(null, TypeTokens.keyOf(OnboardingManager.class), null),
            (CoroutineScope3) $this$single.get(null, TypeTokens.keyOf(CoroutineScope3.class), null),
            (SaveConfig) $this$single.get(null, TypeTokens.keyOf(SaveConfig.class), null),
            (Database) $this$single.get(null, TypeTokens.keyOf(Database.class), null),
            (ActivityInfoResolver) $this$single.get(null, TypeTokens.keyOf(ActivityInfoResolver.class), null),
            (DialogRenderer) $this$single.get(null, TypeTokens.keyOf(DialogRenderer.class), null),
            (AppCache) $this$single.get(null, TypeTokens.keyOf(AppCache.class), null),
            (PackageManager) $this$single.get(null, TypeTokens.keyOf(PackageManager.class), null)
        );
    }
    
    public static final SaveServiceDefinition instance = new SaveServiceDefinition();
    
}
