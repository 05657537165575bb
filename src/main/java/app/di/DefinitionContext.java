/*
 * Builds an AppSetup whenever Koin invokes this function with a Scope as receiver. Nine
 * dependencies are looked up in that scope by class alone and passed straight to the AppSetup
 * constructor in its parameter order.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

// Definition factory: resolves the dependencies of an AppSetup from the scope.
public final class DefinitionContext extends Lambda implements Function2 {
        /**
         * A single shared instance is enough because invoke keeps no state between calls.
         */
        public static final DefinitionContext INSTANCE = new DefinitionContext();

        public DefinitionContext() {
            // Arity 2 matches Function2: the receiver scope, then the definition parameters.
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            // A receiver that is not a Scope fails here with ClassCastException, and the second
            // argument is never read.
            Scope $this$single = (Scope) receiver;
            // Each get call passes a null qualifier and null parameters, so it takes the
            // unqualified definition for that class. Java evaluates the arguments left to right,
            // so Context is resolved first and ThumbnailCache last, and Koin throws on the first
            // type that has no definition.
            return new AppSetup((Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), (Qualifier) null, (Function0) null), (UserHandleHelper) $this$single.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), (Qualifier) null, (Function0) null), (Serializer) $this$single.get(JvmClassMappingKt.getKotlinClass(Serializer.class), (Qualifier) null, (Function0) null), (CacheStore4) $this$single.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), (Qualifier) null, (Function0) null), (IconShapeManager) $this$single.get(JvmClassMappingKt.getKotlinClass(IconShapeManager.class), (Qualifier) null, (Function0) null), (CoroutineScopeHolder) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), (Qualifier) null, (Function0)
            null), (CategoryMapping) $this$single.get(JvmClassMappingKt.getKotlinClass(CategoryMapping.class), (Qualifier) null, (Function0) null), (AppRegistry) $this$single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), (Qualifier) null, (Function0) null), (ThumbnailCache) $this$single.get(JvmClassMappingKt.getKotlinClass(ThumbnailCache.class), (Qualifier) null, (Function0) null));
        }
    }
