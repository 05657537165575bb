package app.di;

public final class ItemFactory extends LambdaBase
        implements Function2 {
    public static final ItemFactory INSTANCE = new ItemFactory();

    public ItemFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 factory = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ItemRepository((TaskRunner2) factory.get(null, TypeKeys.get(TaskRunner2.class), null), (ListAdapterFactory) factory.get(null, TypeKeys.get(ListAdapterFactory.class), null), (GestureDetectorHolder) factory.get(null, TypeKeys.get(GestureDetectorHolder.class), null), (SortOrder) factory.get(null, TypeKeys.get(SortOrder.class), null), (BackoffPolicyFactory) factory.get(null, TypeKeys.get(BackoffPolicyFactory.class), null), (ActivityInfoResolver) factory.get(null, TypeKeys.get(ActivityInfoResolver.class), null));
    }
}
