package app.di

/**
 * What RegistryAction binds as CrashHandler: CrashHandlerFactory builds it from the shortcut table and
 * the activity resolver, and LargeServiceFactory hands it to NougatShortcutController, which reads no
 * member of it; so it holds what its definition resolves. CrashHandler.java is Crashlytics' own
 * handler (a copy of the library's class, out of the build); the piece over a ReportConfig and an
 * ErrorHandler is ReportingCrashHandler.
 */
class CrashHandler(
    val shortcutDao: ShortcutDao,
    val activityInfoResolver: ActivityInfoResolver,
)
