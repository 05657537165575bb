package app.di;

/**
 * Shared no-argument function that does nothing and returns Unit.
 */
public final class ReturnUnitFunction extends LambdaBase implements Function0 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
