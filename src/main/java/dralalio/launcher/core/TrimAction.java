/*
 * Stateless Kotlin Function1 that MemoryManager passes to SuspendList.forEach. It calls execute on
 * each callback and returns Unit, as the Kotlin function type requires.
 */
package dralalio.launcher.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrimAction implements Function1<CallbackHolder.Callback, Unit> {

        /**
         * One shared instance is enough, because invoke keeps no state between calls.
         */
        public static final TrimAction INSTANCE = new TrimAction();

        @Override
        public Unit invoke(final CallbackHolder.Callback callback) {
            callback.execute();
            return Unit.INSTANCE;
        }

}
