package app.di

/**
 * The launcher configuration service that the search page takes last but one
 * (ServiceContainer's ResourceHolder, CoreServicesFactory2's ThemeProvider); the page calls no
 * member of it.
 */
interface LauncherConfig
