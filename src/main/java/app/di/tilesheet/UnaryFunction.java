package app.di.tilesheet;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under the name, typed, that TileSheetAdapter's header row holds its tap as (HeaderClickListener runs it). */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
