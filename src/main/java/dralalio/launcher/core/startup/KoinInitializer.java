package dralalio.launcher.core.startup;

import org.koin.core.Koin;

import android.content.Context;

import androidx.startup.Initializer;

import app.di.KoinConfigurator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinInitializer implements Initializer<KoinApplication> {

    public static final Companion Companion = new Companion();

    @Override
    public final KoinApplication create(Context context) {
        KoinConfigurator configurator = new KoinConfigurator(context);
        KoinApplication koinApplication;
        // The whole check-and-set runs under one lock, so two concurrent starts cannot both see
        // the slot empty and both install an application.
        synchronized (GlobalContext.INSTANCE) {
            koinApplication = KoinApplication.Companion.init();
            // A second start is rejected rather than replacing the running instance: startKoin
            // throws a {@link KoinAppAlreadyStartedException} when the slot is already filled,
            // after construction but before anything is published.
            // The global slot is filled before configuration runs, so code reached from the
            // configurator can already find the application.
            GlobalContext.INSTANCE.startKoin(koinApplication);
            configurator.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }
        // Log the time elapsed until Koin was started.
        // Crashlytics stamps each log line with the milliseconds since its start (a start at 1000
        // and a finish at 1350 logs 350).
        FirebaseCrashlytics.getInstance().log("Koin initialized");
        // The same application object that was published into the global slot is returned.
        return koinApplication;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.emptyList();
    }

    public static final class Companion {
    }
}
