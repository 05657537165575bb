package common;

import kotlin.ResultKt;

/**
 * The check that a suspend lambda's body makes on the value it is resumed with (DismissDialogLambda's
 * {@code NullChecks.checkNotNull(obj)}, in the place of Kotlin's {@code ResultKt.throwOnFailure}): a
 * resumed failure is thrown, and a missing value is refused.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object result) {
        if (result == null) {
            throw new NullPointerException("a suspend lambda was resumed without a value");
        }
        ResultKt.throwOnFailure(result);
    }
}
