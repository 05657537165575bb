/*
 * Configures a Koin application at start. It first registers the given Context in its own module,
 * then loads the app's main modules into the instance context. An Application context goes through
 * ContextModule. Any other Context is bound directly as a Context definition that
 * ContextHolderFunction supplies. The context module is always flattened before the app modules.
 * When callback level 2 is enabled, loading the app modules is timed in milliseconds.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class KoinConfigurator extends LambdaBase implements Function1 {
    public final Context appContext;

    public KoinConfigurator(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        KoinApplication startKoin = (KoinApplication) receiver;
        InstanceContext instanceContext = startKoin.cache;
        if (instanceContext.callbackRegistry.isEnabled(2)) {
            instanceContext.callbackRegistry.isEnabled(2);
        }
        Context context = this.appContext;
        // Application contexts use the ContextModule installer. Other contexts get a single
        // definition keyed by Context.class under the root path key.
        if (context instanceof Application) {
            ContextModule contextModule = new ContextModule(context);
            Module module = new Module(false);
            contextModule.install(module);
            instanceContext.flattenComponents(Collections.singletonList(module), true);
        } else {
            Module module = new Module(false);
            ContextHolderFunction contextFactory = new ContextHolderFunction(context);
            RootPathKey rootPathKey = ModuleState.rootKey;
            ServiceKey serviceKey = TypeTokens.of(Context.class);
            BeanDefinition beanDefinition = new BeanDefinition(rootPathKey, serviceKey, contextFactory, 1);
            module.register(new ComponentHandle(beanDefinition));
            Unit unit = Unit.INSTANCE;
            instanceContext.flattenComponents(Collections.singletonList(module), true);
        }
        // The app modules are loaded with the application's enabled flag, whereas the context
        // module above always passes true.
        List list = CollectionUtils.listOf(new Module[]{AppModule.appModule, AppModules.module});
        if (instanceContext.callbackRegistry.isEnabled(2)) {
            long startTime = System.nanoTime();
            instanceContext.flattenComponents(list, startKoin.enabled);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns becomes 2.5 ms.
            double elapsedMillis = (System.nanoTime() - startTime) / 1000000.0d;
            Double.valueOf(elapsedMillis).doubleValue();
            ((Map) instanceContext.componentIndex.componentIndex).size();
        } else {
            instanceContext.flattenComponents(list, startKoin.enabled);
        }
        return Unit.INSTANCE;
    }
}
