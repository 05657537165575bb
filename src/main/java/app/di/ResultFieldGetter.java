package app.di;

/**
 * Stateless function mapping a LauncherItem to its title; INSTANCE is shared.
 */
public final class ResultFieldGetter extends LambdaBase implements Function1 {
    public static final ResultFieldGetter INSTANCE = new ResultFieldGetter();

    public ResultFieldGetter() {
        super(1);
    }

    @Override // app.di.Function1
    public final Object invoke(Object obj) {
        return ((LauncherItem) obj).title;
    }
}
