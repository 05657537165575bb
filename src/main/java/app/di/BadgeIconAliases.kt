package app.di

/**
 * BadgedIconLoader's name for the icon cache that its icon sizes (PermissionManager's CacheStore4) hold
 * for the current maximum size.
 */
fun CacheStore4.current(): IconCacheHandle = iconCache
