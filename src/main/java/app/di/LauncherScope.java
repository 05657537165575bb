package app.di;

/**
 * The launcher scope that LauncherComponentsFactory looks up for ProfileRepository.
 * No class of the first commit and no definition of the modules stands for it; its holder keeps it
 * and nothing calls a member of it, so it holds nothing (as NavigationSource).
 */
public final class LauncherScope {
}
