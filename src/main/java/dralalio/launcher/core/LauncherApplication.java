/*
 * Android Application subclass for the launcher. Starter.initialize runs the one-time startup: it
 * resolves an application context, runs KoinInitializer through androidx.startup, and then creates
 * LauncherBootstrap. onTerminate stops the global Koin instance if one was started. onTrimMemory
 * forwards each trim level to an optional TrimListener, which MemoryManager installs, before the
 * framework's own handling.
 */
package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;

import androidx.startup.AppInitializer;

import app.di.LauncherBootstrap;

import dralalio.launcher.core.startup.KoinInitializer;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class LauncherApplication extends Application {

    /**
     * The flag is set before any startup work, so a repeated or re-entrant call to initialize
     * returns at once.
     */
    public static boolean initialized = false;

    public static final class Starter {

        public static void initialize(final Context context) {
            if (initialized) return;
            initialized = true;

            // An Application is used as is; any other Context is replaced by its application
            // context, so later components get a process-wide context.
            Context actualContext = context instanceof Application ? context : context.getApplicationContext();

            // KoinInitializer is run through androidx.startup (once: a Koin that the
            // InitializationProvider already started is reused) before LauncherBootstrap is created.
            AppInitializer.getInstance(actualContext).initializeComponent(KoinInitializer.class);
            new LauncherBootstrap(actualContext);
        }

    }

    /**
     * Starter has only a static method, so this single instance serves only as a handle; calls
     * reach the same static initialize either way.
     */
    public static final Starter Companion = new Starter();

    public static boolean stopped = false;

    @Override
    public final void onCreate() {
        super.onCreate();

        Timber.d("onCreateApp");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Locking GlobalContext.INSTANCE makes the null check and the stop one step relative to
        // other code that locks the same object.
        synchronized (GlobalContext.INSTANCE) {
            // getOrNull gives null when Koin was never started, so stopKoin runs only when an
            // instance exists.
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            // stopKoin closes the published instance and clears the global slot.
            if (koin != null) GlobalContext.INSTANCE.stopKoin();
        }
    }

    public interface TrimListener {

        void onTrimMemory(final int level);

    }

    /**
     * Stays null until a MemoryManager is built with this application; until then, trim events
     * reach only the framework.
     */
    public TrimListener trimListener;

    @Override
    public final void onTrimMemory(final int level) {
        // The listener sees the level before super handles it; with no listener, only super runs.
        if (trimListener != null) trimListener.onTrimMemory(level);
        super.onTrimMemory(level);
    }

}
