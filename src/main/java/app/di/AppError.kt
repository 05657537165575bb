package app.di

/**
 * What LauncherBootstrap hands the new-year statistics tip to at every start: the home list's card
 * channels ([EventBus]) and the tip's provider, which the channel asks whether the card is due.
 */
class AppError(
    val scheduler: EventBus,
    val statisticsSpec: NewYearUsageTip,
)
