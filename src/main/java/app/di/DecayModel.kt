package app.di

import kotlin.math.pow

/**
 * The weight of a launch by its age within the last [DecayConfig.windowDays] days (MostUsedAppsTask's decay
 * curve): [samples] hold the curve at [DecayConfig.sampleCount] evenly spaced ages, the first at the window's
 * start and the last now. A launch's weight halves with every [DecayConfig.halfLifeDays] of age, so the
 * recent launches count most.
 */
class DecayModel(config: DecayConfig) {
    @JvmField
    val samples: DoubleArray = DoubleArray(config.sampleCount) { index ->
        val ageDays = config.windowDays * (config.sampleCount - 1 - index) / (config.sampleCount - 1)
        0.5.pow(ageDays / config.halfLifeDays)
    }

    companion object
}

/**
 * The decay curve's shape: 33 samples over the 30 days MostUsedAppsTask reads, a launch's weight halving every
 * week of age (the first commit gives no values; a week is this build's choice).
 */
class DecayConfig(
    val windowDays: Double = 30.0,
    val sampleCount: Int = 33,
    val halfLifeDays: Double = 7.0,
)
