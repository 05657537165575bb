package app.di;

import android.content.Context;

public final class ModelFactory extends LambdaBase
        implements Function2 {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 factory = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ShortcutStore((CoroutineScope3) factory.get(null, TypeKeys.get(CoroutineScope3.class), null), (Context) factory.get(null, TypeKeys.get(Context.class), null), (AppDao) factory.get(null, TypeKeys.get(AppDao.class), null), (SettingsStore) factory.get(null, TypeKeys.get(SettingsStore.class), null), (ActivityInfoResolver) factory.get(null, TypeKeys.get(ActivityInfoResolver.class), null), (SearchProvider) factory.get(null, TypeKeys.get(SearchProvider.class), null), (ImageLoader) factory.get(null, TypeKeys.get(ImageLoader.class), null));
    }
}
