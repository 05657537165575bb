package app.di;

/**
 * The phone usage figures the at-a-glance header may show beside the weather, battery and next
 * event (AtAGlanceInfo's fourth part). AtAGlanceController passes none yet and AtAGlanceInfo keeps
 * none, so no file reads a member of it and it holds nothing.
 */
public final class UsageStatsData {
}
