package app.di;

/**
 * What RegistryAction binds as NavigationSource (NavigationFactory builds it). Neither this class nor its definition
 * stands in the first commit; only WallpaperLoaderFactory looks it up, to hand it to the WallpaperLoader it builds, and
 * nothing calls a member of it, so it holds nothing.
 */
public final class NavigationSource {
}
