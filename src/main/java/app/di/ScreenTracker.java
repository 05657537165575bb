/*
 * Tracks screens per activity and turns screen changes into analytics events. screensByActivity
 * holds one Screen per activity, filled from saved bundles or lazily from the activity's class
 * name. trackScreenView compares the new screen with the previous one and logs a "_vs" event when
 * they differ. It also ends the active screen's session, makes the new screen active and queues a
 * SendScreenTask. setCurrentScreen separately shifts currentScreen into previousScreen and hands
 * both to a ReloadTask on the component's executor.
 */
package app.di;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of the current and previous screens of the app's activities.
 */
public final class ScreenTracker extends ComponentBase {
    public final Object lock = new Object();

    public boolean activityPaused;
    /**
     * Keyed by Activity; entries are only ever added or replaced, never removed here.
     */
    public final ConcurrentHashMap screensByActivity = new ConcurrentHashMap<>();

    public volatile Screen currentScreen;

    /**
     * Holds the value currentScreen had before the last setCurrentScreen call, and stands in as
     * the old screen when currentScreen is null.
     */
    public volatile Screen previousScreen;

    /**
     * Optional override for the current screen; takes priority over the screen
     * stored for an activity.
     */
    public volatile Screen forcedScreen;

    /**
     * Screen of the most recently tracked screen view.
     */
    public Screen activeScreen;

    public volatile boolean screenLogged;

    public Activity resumedActivity;

    /**
     * Last tracked screen that was set manually.
     */
    public Screen lastAppScreen;

    public ScreenTracker(AppComponent component) {
        super(component);
    }

    @Override
    public boolean isEnabled() {
        // Always reports this component as disabled.
        return false;
    }

    public void endScreenSession(Screen screen, boolean close, long ts) {
        ((AppComponent) component).getSessionTimer().markElapsed(SystemClock.elapsedRealtime());
        // A null screen counts as having no pending end.
        boolean pendingEnd = screen != null && screen.pendingEnd;
        ActivityHost activityHost = ((AppComponent) component).activityHost;
        AppComponent.checkComponent(activityHost);
        SessionRecorder sessionRecorder = activityHost.sessionRecorder;
        boolean success = sessionRecorder.recordScreenEnd(pendingEnd, close, ts);
        // pendingEnd is cleared only when the recorder reports success, so a failed record leaves
        // the flag set.
        if (success && screen != null) {
            screen.pendingEnd = false;
        }
    }

    public Screen resolveScreen(boolean preferActive) {
        checkInitialized();
        checkMainThread();

        // With preferActive false the result is activeScreen even when it is null.
        if (!preferActive) {
            return activeScreen;
        }

        // Fall back to the last manually set screen when no screen is active.
        return activeScreen != null ? activeScreen : lastAppScreen;
    }

    /**
     * Restore saved screen instance information from bundle, if present.
     *
     * @param activity Activity containing the bundle.
     * @param bundle   Saved instance bundle; no operation will be done if null or
     *                 when screen tracking is disabled.
     */
    public void restoreScreenFromBundle(Activity activity, Bundle bundle) {
        if (!((AppComponent) component).analyticsConfig.isEnabled()) {
            return;
        }

        if (bundle == null) {
            return;
        }

        Bundle savedScreenBundle = bundle.getBundle("com.google.app_measurement.screen_service");
        if (savedScreenBundle == null) {
            return;
        }

        Screen screen = new Screen(savedScreenBundle.getString("name"),
                savedScreenBundle.getString("referrer_name"), savedScreenBundle.getLong("id"));
        // A restored entry replaces any screen already stored for that activity.
        screensByActivity.put(activity, screen);
    }

    public Screen getScreenForActivity(Activity activity) {
        Checks2.requireActivity(activity);

        Screen screen = (Screen) screensByActivity.get(activity);
        // When an activity has no entry yet, one is created from its class name, with the logger's
        // current time as the third value.
        if (screen == null) {
            String className = getScreenNameFromClass(activity.getClass());
            ScreenEventLogger logger = ((AppComponent) component).screenEventLogger;
            AppComponent.checkUtils(logger);
            long timestamp = logger.currentTime();
            screen = new Screen(null, className, timestamp);
            screensByActivity.put(activity, screen);
        }

        // The map entry is created even when forcedScreen wins, so it is ready once the override
        // is cleared.
        return forcedScreen != null ? forcedScreen : screen;
    }

    public void trackScreenView(Screen screen, Screen postPreviousScreen, long ts, boolean wasEnded,
            Bundle bundle) {
        checkMainThread();

        boolean visibilityChanged = false;

        // A change is reported when there is no previous screen or when its id, name or referrer
        // name differs.
        if (postPreviousScreen == null || postPreviousScreen.id != screen.id ||
            !StringUtils2.isEqual(postPreviousScreen.name, screen.name) ||
            !StringUtils2.isEqual(postPreviousScreen.referrerName, screen.referrerName)) {
            visibilityChanged = true;
        }

        // The previous session is only ended when a screen is active.
        boolean endPrevious = wasEnded && activeScreen != null;
        AppComponent appComponent = (AppComponent) component;

        if (visibilityChanged) {
            // The caller's bundle is copied, so the event keys added below never leak into it.
            Bundle screenEventParams = bundle != null ? new Bundle(bundle) : new Bundle();
            ScreenEventLogger.addScreenNameAndId(screen, screenEventParams, true);

            if (postPreviousScreen != null) {
                if (postPreviousScreen.referrerName != null) {
                    screenEventParams.putString("_pn", postPreviousScreen.referrerName);
                }
                if (postPreviousScreen.name != null) {
                    screenEventParams.putString("_pc", postPreviousScreen.name);
                }
                // The previous id is always added, while a null previous name or referrer is left
                // out.
                screenEventParams.putLong("_pi", postPreviousScreen.id);
            }

            if (endPrevious) {
                ActivityHost activityHost = appComponent.activityHost;
                AppComponent.checkComponent(activityHost);
                SessionRecorder sessionRecorder = activityHost.sessionRecorder;
                // Duration is the gap since the recorder's last update, e.g. lastUpdate 1000 and
                // ts 1500 add 500; lastUpdate moves to ts even when the gap is zero or negative
                // and nothing is added.
                long timeSinceUpdate = ts - sessionRecorder.lastUpdate;
                sessionRecorder.lastUpdate = ts;
                if (timeSinceUpdate > 0L) {
                    ScreenEventLogger logger = appComponent.screenEventLogger;
                    AppComponent.checkUtils(logger);
                    logger.addDuration(screenEventParams, timeSinceUpdate);
                }
            }

            if (!appComponent.analyticsConfig.isEnabled()) {
                // Marks the event with "_mst" when the analytics configuration is disabled.
                screenEventParams.putLong("_mst", 1L);
            }

            String origin = screen.manual ? "app" : "auto";
            long eventTime = System.currentTimeMillis();
            // Manual screens log under origin "app" and use their own startTime when it is set;
            // all others use wall-clock time.
            if (screen.manual && screen.startTime != 0L) {
                eventTime = screen.startTime;
            }

            EventLogger eventLogger = appComponent.eventLogger;
            AppComponent.checkComponent(eventLogger);
            eventLogger.logEvent(eventTime, screenEventParams, origin, "_vs");
        }

        // The old screen is ended only after its view event has been logged, and this happens even
        // when no event was logged.
        if (endPrevious) {
            endScreenSession(activeScreen, true, ts);
        }

        // activeScreen moves to the new screen even when no change was detected.
        activeScreen = screen;
        if (screen.manual) {
            lastAppScreen = screen;
        }

        TaskQueue taskQueue = appComponent.getTaskQueue();
        taskQueue.checkMainThread();
        taskQueue.checkInitialized();
        taskQueue.post(new SendScreenTask(taskQueue, screen));
    }

    public String getScreenNameFromClass(Class cls) {
        // Anonymous and local classes have no canonical name and fall back to "Activity".
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            return "Activity";
        }

        // Keeps the last dotted segment, e.g. "a.b.MainActivity" gives "MainActivity", cut to at
        // most 100 characters.
        String[] parts = canonicalName.split("\\.");
        String simpleName = parts.length > 0 ? parts[parts.length - 1] : "";
        if (simpleName.length() > 100) {
            simpleName = simpleName.substring(0, 100);
        }

        return simpleName;
    }

    /**
     * Makes the given screen the current one and schedules a reload task for it.
     * A screen without a name takes the simple class name of the activity.
     *
     * @param activity  active Activity, may be null.
     * @param newScreen updated screen definition.
     * @param force     passed on to the reload task.
     */
    public void setCurrentScreen(Activity activity, Screen newScreen, boolean force) {
        // The screen being replaced is the current one, or the previous one when nothing is
        // current.
        Screen oldScreen = currentScreen == null ? previousScreen : currentScreen;
        if (newScreen.name == null) {
            // With a null activity the substituted name also stays null.
            String fallbackName = activity != null ? getScreenNameFromClass(activity.getClass()) : null;
            newScreen = new Screen(newScreen.referrerName, fallbackName, newScreen.id,
                    newScreen.manual, newScreen.startTime);
        }
        // previousScreen takes the raw currentScreen, which may be null, unlike oldScreen above.
        previousScreen = currentScreen;
        currentScreen = newScreen;
        final Screen finalNewScreen = newScreen;
        final Screen finalOldScreen = oldScreen;
        // The change time is captured on the calling thread, before the task is handed to the
        // executor.
        final long screenChangeTs = SystemClock.elapsedRealtime();
        TaskExecutor executor = ((AppComponent) component).task;
        AppComponent.checkScheduler(executor);
        executor.execute(new ReloadTask(this, finalNewScreen, finalOldScreen, screenChangeTs, force));
    }
}
