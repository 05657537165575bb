package app;

import kotlin.ResultKt;

/** Kotlin's {@code ResultKt.throwOnFailure} under the name the lock screen's suspend lambdas call it. */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same check under the name the icon pack lookup's body (ResolveActivityCoroutine) calls it. */
    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
