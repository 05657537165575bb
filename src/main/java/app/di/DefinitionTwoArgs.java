package app.di;

// Definition factory: resolves the dependencies of a ConfigPair from the scope.
public final class DefinitionTwoArgs extends Lambda implements Function2 {
        public static final DefinitionTwoArgs INSTANCE = new DefinitionTwoArgs();

        public DefinitionTwoArgs() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new ConfigPair((IconManager.Payload) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(IconManager.Payload.class), (Function0) null), (ContextHelperImpl) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(ContextHelperImpl.class), (Function0) null));
        }
    }
