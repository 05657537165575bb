package app.di;

import android.content.Context;

// Definition factory: resolves the dependencies of an AppSetup from the scope.
public final class DefinitionContext extends Lambda implements Function2 {
        public static final DefinitionContext INSTANCE = new DefinitionContext();

        public DefinitionContext() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope2 $this$single = (Scope2) receiver;
            return new AppSetup((Context) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(Context.class), (Function0) null), (UserHandleHelper) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(UserHandleHelper.class), (Function0) null), (Serializer) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(Serializer.class), (Function0) null), (CacheStore4) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(CacheStore4.class), (Function0) null), (Clock2) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(Clock2.class), (Function0) null), (CoroutineScopeHolder) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(CoroutineScopeHolder.class), (Function0)
            null), (ActivityHelper) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(ActivityHelper.class), (Function0) null), (AppRegistry) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(AppRegistry.class), (Function0) null), (ThumbnailCache) $this$single.resolve((Qualifier2) null, TypeTokens.keyOf(ThumbnailCache.class), (Function0) null));
        }
    }
