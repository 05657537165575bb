package app.di

/**
 * The contact search's settings, which the search page keeps (ServiceContainer's ResponseCache,
 * CoreServicesFactory2's SearchRepository). The contact search itself is not in the first commit,
 * so nothing calls a member of it yet.
 */
interface ContactSettings
