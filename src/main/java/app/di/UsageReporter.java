/*
 * Plain holder for the usage reporter's five dependencies. The constructor sets each public final
 * field once from its argument, in the order listed. Nothing is checked or copied, so nulls are
 * stored as given.
 */
package app.di;

import android.content.Context;

/**
 * The usage reporter's dependencies: context, time formatter, repository, usage analytics and
 * reporting scope, as FiveDependencyFactory resolves them.
 */
public final class UsageReporter {
    public final Context context;
    public final TimeTextFormatter timeTextFormatter;
    public final NotificationRepository repository;
    public final UsageAnalyticsController usageAnalyticsController;
    public final ReportingScope reportingScope;

    /**
     * Callers must pass the arguments in this exact order, since every parameter is a distinct
     * type.
     */
    public UsageReporter(Context context, TimeTextFormatter timeTextFormatter, NotificationRepository repository, UsageAnalyticsController usageAnalyticsController, ReportingScope reportingScope) {
        this.context = context;
        this.timeTextFormatter = timeTextFormatter;
        this.repository = repository;
        this.usageAnalyticsController = usageAnalyticsController;
        this.reportingScope = reportingScope;
    }
}
