package app.di;

public final class ValueSelector extends LambdaBase implements UnaryFunction {
    public static final ValueSelector INSTANCE = new ValueSelector();

    public ValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Fails with a class cast error for anything but a LauncherItem; the title is returned as
        // is, null included.
        LauncherItem it = (LauncherItem) obj;
        return it.title;
    }
}
