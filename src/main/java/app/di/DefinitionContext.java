package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

// Definition factory: resolves the dependencies of an AppSetup from the scope.
public final class DefinitionContext extends Lambda implements Function2 {
        public static final DefinitionContext INSTANCE = new DefinitionContext();

        public DefinitionContext() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope $this$single = (Scope) receiver;
            return new AppSetup((Context) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(Context.class), (Function0) null), (UserHandleHelper) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), (Function0) null), (Serializer) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(Serializer.class), (Function0) null), (CacheStore4) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(CacheStore4.class), (Function0) null), (Clock2) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(Clock2.class), (Function0) null), (CoroutineScopeHolder) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), (Function0)
            null), (ActivityHelper) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(ActivityHelper.class), (Function0) null), (AppRegistry) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(AppRegistry.class), (Function0) null), (ThumbnailCache) $this$single.resolve((Qualifier2) null, JvmClassMappingKt.getKotlinClass(ThumbnailCache.class), (Function0) null));
        }
    }
