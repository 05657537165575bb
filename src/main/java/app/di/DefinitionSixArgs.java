package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Definition factory: resolves the dependencies of a ControllerBundle from the scope.
public final class DefinitionSixArgs extends Lambda implements Function2 {
        public static final DefinitionSixArgs INSTANCE = new DefinitionSixArgs();

        public DefinitionSixArgs() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope $this$single = (Scope) receiver;
            return new ControllerBundle((VisibilityState.AppModuleComponent) $this$single.resolve((Qualifier2) null,
            JvmClassMappingKt.getKotlinClass(VisibilityState.AppModuleComponent.class), (Function0) null), (CacheStore4) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(CacheStore4.class), (Function0)
            null), (IconCache) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(IconCache.class), (Function0)
            null), (WorkProfileAppManager) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(WorkProfileAppManager.class), (Function0)
            null), (HapticFeedback2) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), (Function0)
            null), (AuxDependency) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(AuxDependency.class), (Function0)
            null));
        }
    }
