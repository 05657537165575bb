/*
 * Configures a Koin application at start. It first registers the given Context in its own module,
 * then loads the app's main modules into the instance context. An Application context goes through
 * ContextModule. Any other Context is bound directly as a Context definition that
 * ContextHolderFunction supplies. The context module is always flattened before the app modules.
 * When callback level 2 is enabled, loading the app modules is timed in milliseconds.
 */
package app.di;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class KoinConfigurator extends Lambda implements Function1 {
    public final Context appContext;

    public KoinConfigurator(Context context) {
        super(1);
        this.appContext = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        KoinApplication startKoin = (KoinApplication) receiver;
        Koin instanceContext = startKoin.getKoin();
        Context context = this.appContext;
        // androidContext registers the context in its own module, flattened before the app
        // modules: an Application is bound as Application and Context, any other Context as a
        // single Context definition under the root scope.
        KoinExtKt.androidContext(startKoin, context);
        // The app modules are loaded with the application's enabled flag, whereas the context
        // module above always passes true.
        List list = CollectionsKt.listOf(new Module[]{MainModule.appModule, AppModules.module, StartupModule.module, BootstrapModule.module});
        if (instanceContext.getLogger().isAt(Level.INFO)) {
            long startTime = System.nanoTime();
            // KoinApplication.modules loads them with the application's allowOverride flag
            // (true unless changed), as in the else branch.
            startKoin.modules(list);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns becomes 2.5 ms.
            double elapsedMillis = (System.nanoTime() - startTime) / 1000000.0d;
            Double.valueOf(elapsedMillis).doubleValue();
            instanceContext.getInstanceRegistry().size();
        } else {
            startKoin.modules(list);
        }
        return Unit.INSTANCE;
    }
}
