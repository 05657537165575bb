package app.di;

import kotlin.jvm.functions.Function2;

/*
 * kotlin's Function2 under the name SimilarAppsSaveContinuation (PurchaseManager's save body) implements:
 * the body is started as a two-argument suspend function (its scope and its completion).
 */
interface PairInt extends Function2<Object, Object, Object> {
}
