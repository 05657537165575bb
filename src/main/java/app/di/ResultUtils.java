package app.di;

import kotlin.ResultKt;

/**
 * kotlin's ResultKt under the name the decompiled coroutine bodies of app.di call: a resumed
 * step's result that holds a failure rethrows its exception.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
