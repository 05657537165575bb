package app.di;

import kotlin.jvm.functions.Function2;

/*
 * kotlin's Lambda and Function2 under the names SheetContentBinder (the dots sheet's content binder) extends and
 * implements. Package-private, so this file carries them.
 */

/** kotlin's Lambda (a function object of the given arity). */
@SuppressWarnings("rawtypes")
abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    protected BaseLambda(int arity) {
        super(arity);
    }
}

/** kotlin's Function2: the sheet's (dialog, content view) binder. */
@SuppressWarnings("rawtypes")
interface BiCallback extends Function2 {
}
