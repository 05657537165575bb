/*
 * Assembles an AppListProvider by resolving five dependencies from the Koin Scope by class, with
 * no qualifier or parameters, in the order the constructor declares them. Workspace is among them,
 * so the scope must be able to supply a Workspace before a provider can exist.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;

/**
 * Definicja DI — tworzy AppListProvider z zależności pobranych ze scope,
 * w tym z instancji Workspace.
 */
public final class ListDefinition extends Lambda implements Function2 {

    public ListDefinition() {
        super(2);
    }
    
    /**
     * A null qualifier means each lookup matches by class alone. The casts assume the scope
     * returns exactly these types; any other type throws a ClassCastException here.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$single = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new AppListProvider(
            (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (DialogPayload) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogPayload.class), null, null),
            (AppRegistry) $this$single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
            (TimeTextFormatter) $this$single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
            (Workspace) $this$single.get(JvmClassMappingKt.getKotlinClass(Workspace.class), null, null)
        );
    }
    
    /**
     * One shared instance is enough, because invoke keeps no fields and can be reused for every
     * resolution.
     */
    public static final ListDefinition instance = new ListDefinition();
    
}
