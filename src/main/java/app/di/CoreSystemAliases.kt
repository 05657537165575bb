package app.di

/*
 * Names that the core and system files give to classes and members that stand under other names.
 */

/**
 * LauncherModel's rate limiter as ItemChangeNotifier asks it (`tempCache.contains(key)`): true when
 * the key's limit is reached, so the change is reported instead of dispatched; otherwise the
 * dispatch is recorded against the key.
 */
operator fun RateLimiter.contains(key: Int): Boolean = !tryAcquire(key)
