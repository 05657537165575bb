package app.di;

// Definition factory: resolves the dependency of a FileStore from the scope.
public final class DefinitionOneArg extends Lambda implements Function2 {
        public static final DefinitionOneArg INSTANCE = new DefinitionOneArg();

        public DefinitionOneArg() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new FileStore((IconManager.Payload) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(IconManager.Payload.class), (Function0) null));
        }
    }
