/*
 * Stateless one-argument function that returns an ItemInfo's title; the shared INSTANCE lets
 * callers reuse one object, and any argument that is not an ItemInfo fails the cast.
 */
package app.di;

import app.ItemInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultFieldGetter extends Lambda implements Function1 {
    public static final ResultFieldGetter INSTANCE = new ResultFieldGetter();

    public ResultFieldGetter() {
        super(1);
    }

    @Override // app.di.Function1
    public final Object invoke(Object obj) {
        return ((ItemInfo) obj).title;
    }
}
