/*
 * Plain holder bundling nine service dependencies, from the Database and clock sources to
 * preferences and a coroutine scope holder, each assigned once in the constructor and exposed as a
 * final public field, with no behaviour of its own.
 */
package app.di;

import dralalio.launcher.savesystem.Database;

public final class ServiceComponents {
   public final LoaderHolder provider;
   public final Database database;
   public final ClockSource clock;
   public final UserHandleHelper settings;
   public final PreferenceStore preferences;
   public final ActivityInfoResolver logger;
   public final ClockProvider listener;
   public final CoroutineScopeHolder tracker;
   public final AppRepository2 scheduler;

   /**
    * Each argument is stored as given; no null checks are made.
    */
   public ServiceComponents(LoaderHolder provider,
                            Database database,
                            ClockSource clock,
                            UserHandleHelper settings,
                            PreferenceStore preferences,
                            ActivityInfoResolver logger,
                            ClockProvider listener,
                            CoroutineScopeHolder tracker,
                            AppRepository2 scheduler) {
      super();
      this.provider = provider;
      this.database = database;
      this.clock = clock;
      this.settings = settings;
      this.preferences = preferences;
      this.logger = logger;
      this.listener = listener;
      this.tracker = tracker;
      this.scheduler = scheduler;
   }
}
