/*
 * Builds this page's rows: a heading with the estimated phone use for the current year, one usage
 * row per record from UsageRecordsBlock, a notice naming the date range, and an icon-prefixed
 * title row. attach must run before loadItems, because attach sets usageSummary and loadItems
 * reads it.
 */
package app.di

import android.content.Context
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// A screen page that loads its items (the screens' base AppModule, with its Dependencies)
import app.di.AppModule.Dependencies as AppModuleComponent
import app.di.RefreshableController as BaseIconPage
// The phone-use review's services, from which each page makes its review on its own scope
import app.di.ListItemFactory as LauncherSession
import app.di.ScreenState as PhoneUseEstimator
// The page's row of one app's usage (view type 39)
import app.di.UsageStatsItem as AppUsageItem

class PhoneUsageCards(
    component: AppModuleComponent,
    private val repository: LauncherSession,
    private val estimator: PhoneUseEstimator
) : BaseIconPage(component, PageType.YEARLY_USAGE_STATS) {
    /**
     * Set in attach from the repository for this page's sourceId, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usageSummary: DialogHost2

    fun isCacheable(): Boolean = false

    override suspend fun loadItems(): LoadResult {
        val year = PreferencesStore.currentYear()
        // The same range feeds the estimate, the usage query and the notice, so every row covers
        // one span.
        val range = PreferencesStore.yearRange(year)
        val items = ArrayList<ListItem>()
        val phoneUse = estimator.estimate(range)
        items.add(TextItem(
            phoneUse.durationMillis,
            context.getString(R.string.your_phone_use_in_year_x, year.toString()),
            theme.accentColor()
        ))

        val summary = usageSummary
        // The block is built and run on Dispatchers.IO, and loadItems suspends until the records
        // return.
        val usageItems = withContext(Dispatchers.IO) {
            UsageRecordsBlock(summary, range.start, range.end, 5, false)()
        }
        for (appUsage in usageItems) {
            items.add(AppUsageItem(appUsage))
        }
        val notice = context.getString(R.string.estimates_notice, usageSummary.formatUsageDateRange(range))
        items.add(TitleItem { notice })
        items.add(TitleItem(NiagaraTitleProvider))

        return LoadResult(items, emptyList())
    }

    override fun attach() {
        super.attach()
        usageSummary = repository.summaryFor(sourceId())
    }

    /**
     * The title is a placeholder space carrying the icon span, then a narrow no-break space, then
     * the launcher name string.
     */
    private object NiagaraTitleProvider : (Context) -> Any {
        override fun invoke(context: Context): Any {
            val s = SpannableStringBuilder()
            s.append(" ", IconSpan.Companion.create(context, R.drawable.ic_niagara_outlined), 0)
            // U+202F is a no-break space, so the icon cannot wrap apart from the name.
            s.append('\u202F')
            s.append(context.getString(R.string.niagara_launcher))
            return s
        }
    }
}
