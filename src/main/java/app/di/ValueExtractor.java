package app.di;

public final class ValueExtractor extends LambdaBase implements UnaryFunction {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((AppItem) it).title;
    }
}
