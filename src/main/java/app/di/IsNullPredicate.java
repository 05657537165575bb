package app.di;

public final class IsNullPredicate extends LambdaBase implements Function1
{
    public static final IsNullPredicate instance;
    
    static {
        instance = new IsNullPredicate();
    }
    
    public IsNullPredicate() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        return o == null;
    }
}
