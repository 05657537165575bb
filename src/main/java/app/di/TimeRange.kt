package app.di

/**
 * A span of time in epoch milliseconds ([TimeRange2.start] to [TimeRange2.end]): the Kotlin files
 * name the one class TimeRange (a year of usage, an offer's time, a survey's period).
 */
typealias TimeRange = TimeRange2
