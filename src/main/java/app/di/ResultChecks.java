package app.di;

import kotlin.ResultKt;

/**
 * kotlin's ResultKt under the name SuggestionsUpdateAction's body checks its resumed result by:
 * a result that holds a failure rethrows its exception.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same check under the name BadgingDialogPositiveCoroutine's body calls. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
