/*
 * Provider that picks between two Environment providers on each get(). It reads the app's manifest
 * metadata and uses the testing provider when a local_testing_dir entry is present, otherwise the
 * default one. The chosen result is checked to be non-null before it is returned.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class TestingAwareFactory implements Provider {
    public final Object contextSource;
    public final Object defaultFactory;
    public final Object testingFactory;

    public TestingAwareFactory(Object obj, Object obj2, Provider provider) {
        this.contextSource = obj;
        this.defaultFactory = obj2;
        this.testingFactory = provider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextSource).getContext();
        // Both providers are wrapped first, but only the chosen one's get() is called.
        Factory wrap = FactoryUtils.wrap((Provider) this.defaultFactory);
        Factory wrap2 = FactoryUtils.wrap((Provider) this.testingFactory);
        // The testing factory is used when the manifest metadata names a local testing directory.
        String string = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData stays null and the
            // default provider is always chosen.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                string = bundle.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        Environment obj;
        if (string == null) {
            obj = (Environment) wrap.get();
        } else {
            obj = (Environment) wrap2.get();
        }
        CollectionUtils.checkProvidesNonNull(obj);
        return obj;
    }
}
