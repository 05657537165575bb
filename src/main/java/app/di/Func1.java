package app.di;

/** kotlin's Function1 over untyped values, under the name TileAccessor implements: a one-argument function. */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
