package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;

import app.di.AppLogger;
import app.di.Koin;
import app.di.KoinGlobals;
import app.di.LauncherBootstrap;
import app.di.StartupRegistry;

import dralalio.launcher.core.startup.KoinInitializer;

public final class LauncherApplication extends Application {

    public static boolean initialized = false;

    public static final class Starter {

        /**
         * Only the first call does any work. Later calls return at once because the flag is set
         * before the bootstrap runs.
         */
        public static void initialize(final Context context) {
            if (initialized) return;
            initialized = true;

            // The application context is used so the bootstrap never keeps a shorter-lived context
            // such as an Activity.
            Context actualContext = context instanceof Application ? context : context.getApplicationContext();

            // KoinInitializer is removed from the startup registry before LauncherBootstrap is
            // created.
            StartupRegistry.from(actualContext).removeItem(KoinInitializer.class);
            new LauncherBootstrap(actualContext);
        }

    }

    public static final Starter Companion = new Starter();

    public static boolean stopped = false;

    @Override
    public final void onCreate() {
        super.onCreate();

        AppLogger.INSTANCE.log("onCreateApp");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Closing and clearing happen under the shared lock, so other holders of that lock never
        // see a closed but still published instance.
        synchronized (KoinGlobals.LOCK) {
            Koin koin = KoinGlobals.instance;
            if (koin != null) koin.close();
            KoinGlobals.instance = null;
        }
    }

    public interface TrimListener {

        void onTrimMemory(final int level);

    }

    public TrimListener trimListener;

    @Override
    public final void onTrimMemory(final int level) {
        // The listener runs before the framework callback. A null listener means only super is
        // called.
        if (trimListener != null) trimListener.onTrimMemory(level);
        super.onTrimMemory(level);
    }

}
