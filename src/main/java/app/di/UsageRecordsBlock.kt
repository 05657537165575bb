package app.di

/**
 * The yearly usage page's query of its most used apps (PhoneUsageCards runs it on the IO dispatcher):
 * the review's first [count] apps of the range by the time credited to them, hidden apps included only
 * with [includeHidden] (the same query as the overuse survey's, DialogHost2's `queryTopAppUsage`).
 */
class UsageRecordsBlock(
    private val review: DialogHost2,
    private val from: Long,
    private val to: Long,
    private val count: Int,
    private val includeHidden: Boolean,
) : suspend () -> List<DialogHost2.TopAppInfo> {
    override suspend fun invoke(): List<DialogHost2.TopAppInfo> =
        review.queryTopAppUsage(from, to, count, includeHidden)
}
