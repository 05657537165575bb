package app.di;

/**
 * What RegistryAction binds as GestureRouter (GestureFactory builds it). Neither this class nor its definition stands in
 * the first commit; only LauncherStateFactory looks it up, to hand it on, and nothing calls a member of it, so it holds
 * nothing.
 */
public final class GestureRouter {
}
