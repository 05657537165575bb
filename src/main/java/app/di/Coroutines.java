package app.di;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The error log under the name LocaleTransliterator calls it by: the error goes to the app's
 * database log (DatabaseLog.logError), which reports it.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** kotlinx's launch as LaunchScopeAction calls it (scope, context, block, defaults mask): CoroutineLauncher.launch. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }

    public static void logError(Throwable error) {
        DatabaseLog.logError(error);
    }
}
