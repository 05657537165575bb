/*
 * Builds a Workspace from eight collaborators resolved from the Koin Scope by class: a time text
 * formatter, a coroutine scope, the app registry, lifecycle, permission checks, a process session,
 * an event bus and an action runner. invoke casts its first argument to Scope and passes each
 * lookup positionally to the constructor. ListDefinition requests a Workspace by type, so an
 * AppListProvider can only be built once the scope can supply one.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definicja DI — tworzy Workspace z zależności pobranych ze scope.
 */
public final class WorkspaceDefinition extends Lambda implements Function2 {

    public WorkspaceDefinition() {
        super(2);
    }
    
    /**
     * Lookups run left to right, from TimeTextFormatter to ActionRunner. TimeTextFormatter,
     * CoroutineScope and AppRegistry are also requested by ListDefinition without a qualifier, so
     * both definitions resolve the same bindings for those types.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$single = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new Workspace(
            (TimeTextFormatter) $this$single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
            (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (AppRegistry) $this$single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
            (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
            (PermissionChecker) $this$single.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
            (ProcessSession) $this$single.get(JvmClassMappingKt.getKotlinClass(ProcessSession.class), null, null),
            (EventBus2) $this$single.get(JvmClassMappingKt.getKotlinClass(EventBus2.class), null, null),
            (ActionRunner) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null)
        );
    }
    
    /**
     * A single shared instance is enough, since invoke keeps no fields between calls.
     */
    public static final WorkspaceDefinition instance = new WorkspaceDefinition();
    
}
