/*
 * Wires a PreferencesStore2 with twelve collaborators drawn from the Koin Scope. They mix Android
 * platform objects (Context, SharedPreferences) with app controllers, list components and a
 * TickListener nested in TickScheduler. The only logic is in invoke: cast the scope, resolve each
 * type by class with no qualifier, and pass the results positionally. Because this one definition
 * touches so many types, a missing binding for any of them stops the store from being created at
 * all.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import app.di.TickScheduler.TickListener;

/**
 * Definicja DI — tworzy PreferencesStore2 z zależności pobranych ze scope.
 */
public final class PreferencesDefinition extends Lambda implements Function2 {

    public PreferencesDefinition() {
        super(2);
    }
    
    /**
     * Lookups run left to right, from Context first to MorningModeController last. A failing get
     * aborts the call before the constructor runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$single = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        // ActionRunner and the three list types are passed by position. A reorder that breaks the
        // type match fails to compile; a reorder between parameters of the same type would not be
        // caught.
        return new PreferencesStore2(
            (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (AtAGlanceController) $this$single.get(JvmClassMappingKt.getKotlinClass(AtAGlanceController.class), null, null),
            (TickListener) $this$single.get(JvmClassMappingKt.getKotlinClass(TickListener.class), null, null),
            (AccountManager) $this$single.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null),
            (Clock3) $this$single.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null),
            (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
            (ActionRunner) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
            (ListAdapter) $this$single.get(JvmClassMappingKt.getKotlinClass(ListAdapter.class), null, null),
            (ListItemFactory) $this$single.get(JvmClassMappingKt.getKotlinClass(ListItemFactory.class), null, null),
            (ListSelection) $this$single.get(JvmClassMappingKt.getKotlinClass(ListSelection.class), null, null),
            (MorningModeController) $this$single.get(JvmClassMappingKt.getKotlinClass(MorningModeController.class), null, null)
        );
    }
    
    public static final PreferencesDefinition instance = new PreferencesDefinition();
    
}
