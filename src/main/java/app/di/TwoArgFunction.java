package app.di;

// Function with two parameters and return value.
public interface TwoArgFunction<P1, P2, R> extends ResultFunction<R> {
    R apply(P1 param1, P2 param2);
}
