package app.di;

// Definition factory: resolves the dependencies of a ControllerBundle from the scope.
public final class DefinitionSixArgs extends Lambda implements Function2 {
        public static final DefinitionSixArgs INSTANCE = new DefinitionSixArgs();

        public DefinitionSixArgs() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new ControllerBundle((VisibilityState.AppModuleComponent) $this$single.resolve((Qualifier2) null,
            TypeTokens.keyOf(VisibilityState.AppModuleComponent.class), (Function0) null), (CacheStore4) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(CacheStore4.class), (Function0)
            null), (IconCache) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(IconCache.class), (Function0)
            null), (WorkProfileAppManager) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(WorkProfileAppManager.class), (Function0)
            null), (HapticFeedback2) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(HapticFeedback2.class), (Function0)
            null), (AuxDependency) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(AuxDependency.class), (Function0)
            null));
        }
    }
