/*
 * Builds a ControllerBundle from six values resolved by class from the Koin scope given as
 * receiver, including the nested AppModule.Dependencies type. CacheStore4 is also resolved for
 * AppSetup, so both get the same scope binding.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Definition factory: resolves the dependencies of a ControllerBundle from the scope.
public final class DefinitionSixArgs extends Lambda implements Function2 {
        /**
         * Shared stateless instance.
         */
        public static final DefinitionSixArgs INSTANCE = new DefinitionSixArgs();

        public DefinitionSixArgs() {
            // Arity 2 covers the receiver scope and the ignored parameters argument.
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            // ClassCastException if the receiver is not a Scope.
            Scope $this$single = (Scope) receiver;
            // Lookups run left to right from Dependencies to Presenter. The first class with no
            // unqualified definition makes Koin throw, so no ControllerBundle is created.
            return new ControllerBundle((AppModule.Dependencies) $this$single.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), (Qualifier) null, (Function0) null), (CacheStore4) $this$single.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), (Qualifier) null, (Function0)
            null), (IconCache) $this$single.get(JvmClassMappingKt.getKotlinClass(IconCache.class), (Qualifier) null, (Function0)
            null), (ShortcutStore) $this$single.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), (Qualifier) null, (Function0)
            null), (HapticFeedback2) $this$single.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), (Qualifier) null, (Function0)
            null), (Presenter) $this$single.get(JvmClassMappingKt.getKotlinClass(Presenter.class), (Qualifier) null, (Function0)
            null));
        }
    }
