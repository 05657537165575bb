package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/*
 * kotlin's function and Unit types under the names the decompiled lambdas of app.di use (their
 * copies stay out): QuadFunction is kotlin's Function4, VoidResult.INSTANCE kotlin's Unit.
 * Package-private, so this file carries them under the copies' names.
 */
interface QuadFunction<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}

final class VoidResult {
    static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
