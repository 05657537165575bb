/*
 * Builds a FileStore from one ItemInfo.Payload that it resolves by class from the Koin scope given
 * as the receiver.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.ItemInfo;

// Definition factory: resolves the dependency of a FileStore from the scope.
public final class DefinitionOneArg extends Lambda implements Function2 {
        /**
         * Stateless and shared across calls.
         */
        public static final DefinitionOneArg INSTANCE = new DefinitionOneArg();

        public DefinitionOneArg() {
            super(2);
        }

        @Override
        public final Object invoke(Object receiver, Object it) {
            Scope $this$single = (Scope) receiver;
            // The lookup has no qualifier and no parameters. DefinitionTwoArgs resolves the same
            // Payload binding.
            return new FileStore((ItemInfo.Payload) $this$single.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), (Qualifier) null, (Function0) null));
        }
    }
