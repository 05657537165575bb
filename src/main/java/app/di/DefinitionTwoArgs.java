/*
 * Builds a ConfigPair from an ItemInfo.Payload and a ContextHelperImpl resolved by class from the
 * Koin scope passed as receiver.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.ItemInfo;

// Definition factory: resolves the dependencies of a ConfigPair from the scope.
public final class DefinitionTwoArgs extends Lambda implements Function2 {
        /**
         * One instance is reused because invoke is stateless.
         */
        public static final DefinitionTwoArgs INSTANCE = new DefinitionTwoArgs();

        public DefinitionTwoArgs() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope $this$single = (Scope) receiver;
            // Payload is resolved before ContextHelperImpl. Both lookups use no qualifier, so they
            // take the same Payload binding that FileStore receives.
            return new ConfigPair((ItemInfo.Payload) $this$single.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), (Qualifier) null, (Function0) null), (ContextHelperImpl) $this$single.get(JvmClassMappingKt.getKotlinClass(ContextHelperImpl.class), (Qualifier) null, (Function0) null));
        }
    }
