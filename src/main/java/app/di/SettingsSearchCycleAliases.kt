package app.di

/*
 * The settings and search pages' names for members of classes that stand in the project under
 * other names, where those classes are not in the build yet.
 */

/**
 * The search page's window dimensions: the screen base's dimensionsManager, which is the whole
 * manager, ColorPalette2 (as AppListBase reads it).
 */
val SearchSuggestionsProvider.layoutSpec: ColorPalette2
    get() = dimensionsManager as ColorPalette2

/** The contact search's name for the icon service its permission row draws with. */
typealias EntityCache = CacheStore4

/*
 * The pop-up explanation (DialogRefreshLoop): the new pop-up is shown in the page that lists it (the
 * home page for an enabled item, else the all-apps page, both from the home presenter), once the
 * launcher is back home (the activity link's waitForActivity), by the onboarding state's scrollTo.
 */
val FeaturesScreen.stateFactory: app.HomePresenter
    get() = appDrawer

fun app.HomePresenter.visibleState(): AppModule = model

fun app.HomePresenter.hiddenState(): AppModule = overlay

val FeaturesScreen.activityHolder: AppLifecycle
    get() = tabletLayout

suspend fun AppLifecycle.awaitActivity() = waitForActivity()

val FeaturesScreen.stateStore: OnboardingState
    get() = prefsStore

fun OnboardingState.saveState(item: app.ItemInfo, page: AppModule) = scrollTo(item, page)
