/*
 * Builds the ordered list of widget-provider header rows for a preview screen, as a suspend
 * function object. It fetches all widgets from preview's eventBus, groups them by item type key
 * and passes each group through ListSorter. Each group's key is then scored by its package name
 * against a fixed table of weights. Up to eight of the scored groups become suggestion rows
 * carrying preview's suggestions header. Every group whose app info resolves becomes a plain row
 * ordered by PositionComparator, and plain rows come before suggestions in the result, so a
 * suggested group appears twice.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
// The page's app rows
import app.di.WidgetGroup as HeaderItem

/**
 * Implements a suspending function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> List<WidgetGroup> loader is expected; every input it reads comes through
 * preview.
 */
internal class UsageOrderingLambda(
    private val preview: FavoritesWidgetPreview
) : suspend (CoroutineScope) -> List<HeaderItem> {
    /**
     * Each call fetches widgets again and rebuilds both lists from scratch in locals, so nothing
     * carries over between calls.
     */
    override suspend fun invoke(scope: CoroutineScope): List<HeaderItem> {
        val appsHeaders: MutableList<HeaderItem>
        val suggestionList = mutableListOf<HeaderItem>()
        // groupBy keeps keys in the order they first appear in the widget list, and each value
        // holds that key's widgets; these keys are what resolveAppInfo and packageName are later
        // called on.
        val appWidgetGroups = preview.eventBus.getWidgets(null, 0).groupBy { it.itemType }
        appWidgetGroups.forEach { (_, widgets) ->
            ListSorter.sort(widgets)
        }
        appsHeaders = mutableListOf()

        // Only these group keys can become suggestions, so a weighted package with no widgets
        // never shows up.
        val appsList = appWidgetGroups.keys
        // Maps a package name string to its weight; it is read through each key's packageName, and
        // a key with no entry gets no score and cannot be suggested.
        val appWidgetsPackageList = mutableMapOf<String, Double>()

        // Fixed usage weights per widget provider package; the best matches become suggestions
        putUsages(
            265.61032, appWidgetsPackageList, "org.kustom.widget",
            52.018288, "com.google.android.apps.wellbeing",
            26.362394, "com.samsung.android.lool"
        )

        // Weights fall from call to call in the order listed, but the final ranking is decided by
        // ValueComparator, not by call order.
        putUsages(
            13.057585, appWidgetsPackageList, "com.ticktick.task",
            10.420917, "widget.dd.com.overdrop.free",
            10.190788, "com.todoist"
        )

        putUsages(
            7.73273, appWidgetsPackageList, "com.google.android.apps.tasks",
            7.5654135, "com.locket.Locket",
            6.333913, "com.microsoft.todos"
        )

        putUsages(
            5.792271, appWidgetsPackageList, "com.weawow",
            4.7139773, "com.google.android.deskclock",
            4.6726074, "mobi.lockdown.weather"
        )

        putUsages(
            4.5072546, appWidgetsPackageList, "com.google.android.calendar",
            4.0930552, "com.google.android.googlequicksearchbox",
            3.3301406, "notion.id"
        )

        putUsages(
            3.1619475, appWidgetsPackageList, "prox.lab.calclock",
            2.8309839, "org.isoron.uhabits",
            2.3171823, "com.google.android.keep"
        )

        putUsages(
            2.0565746, appWidgetsPackageList, "com.google.android.apps.fitness",
            2.0487092, "com.mihoyo.hoyolab",
            1.9032826, "org.withouthat.acalendarplus"
        )

        putUsages(
            1.6810287, appWidgetsPackageList, "com.anydo",
            1.5623585, "com.fenchtose.reflog",
            1.5188041, "org.tasks"
        )

        putUsages(
            1.4546585, appWidgetsPackageList, "com.appgenix.bizcal",
            1.0812109, "com.google.android.apps.youtube.music",
            1.0719368, "com.devone.showly2"
        )

        putUsages(
            1.0115926, appWidgetsPackageList, "ninja.sesame.app.edge",
            0.9976707, "appyweather.appyweather",
            0.9681445, "uk.co.openweather"
        )

        putUsages(
            0.9649814, appWidgetsPackageList, "com.spotify.music",
            0.9646696, "com.devtwo.noted",
            0.86801356, "com.habitnow"
        )

        putUsages(
            0.8587243, appWidgetsPackageList, "me.proton.android.calendar",
            0.85712564, "net.daylio",
            0.8478135, "com.actiondash.playstore"
        )

        putUsages(
            0.79541856, appWidgetsPackageList, "com.microsoft.bing",
            0.78373164, "com.brave.browser",
            0.736764, "com.burockgames.timeclocker"
        )

        putUsages(
            0.7077436, appWidgetsPackageList, "com.google.android.apps.photos",
            0.69114655, "com.google.android.apps.magazines",
            0.665731, "org.wordpress.android"
        )

        putUsages(
            0.6496105, appWidgetsPackageList, "io.nuki",
            0.6413292, "com.rammigsoftware.bluecoins",
            0.62476504, "com.meteoblue.droid"
        )

        putUsages(
            0.57970536, appWidgetsPackageList, "com.microsoft.amp.apps.bingnews",
            0.56834173, "com.android.chrome",
            0.5262784, "de.congstar.meincongstar"
        )

        putUsages(
            0.5236768, appWidgetsPackageList, "com.toggl.giskard",
            0.47068727, "devfive.com.geometricweather",
            0.43898067, "in.krosbits.musicolet"
        )

        putUsages(
            0.40161082, appWidgetsPackageList, "com.microsoft.office.onenote",
            0.39990908, "com.accuweather.android",
            0.38749668, "com.google.android.apps.books"
        )

        putUsages(
            0.36600447, appWidgetsPackageList, "de.dwd.warnapp",
            0.36075234, "com.google.android.gm",
            0.34364268, "com.simplemobiletools.calendar.pro"
        )

        putUsages(
            0.34239817, appWidgetsPackageList, "com.samsung.android.app.notes",
            0.34002262, "com.microsoft.office.outlook",
            0.3382627, "com.windyty.android"
        )

        putUsages(
            0.33767882, appWidgetsPackageList, "com.sony.songpal.mdr",
            0.32975376, "org.lds.ldssa",
            0.29999325, "com.superelement.pomodoro"
        )

        putUsages(
            0.29511622, appWidgetsPackageList, "de.wetteronline.wetterapppro",
            0.29409698, "com.awedea.nyx",
            0.2920566, "com.nothing.smartcenter"
        )

        putUsages(
            0.2911891, appWidgetsPackageList, "cn.com.broadlink.econtrol.international",
            0.2768654, "com.instructure.candroid",
            0.26673636, "com.google.android.apps.searchlite"
        )

        putUsages(
            0.26479113, appWidgetsPackageList, "com.whatsapp",
            0.2550893, "com.lifx.lifx",
            0.25136226, "com.duckduckgo.mobile.android"
        )

        putUsages(
            0.23922682, appWidgetsPackageList, "com.google.android.apps.maps",
            0.23474675, "com.sec.android.app.shealth",
            0.23331985, "com.yeelight.cherry"
        )

        putUsages(
            0.23145343, appWidgetsPackageList, "no.nrk.yr",
            0.21884653, "co.mangotechnologies.clickup",
            0.20896499, "com.sonyericsson.music"
        )

        putUsages(
            0.19723132, appWidgetsPackageList, "com.sec.android.app.music",
            0.19716194, "com.amdroidalarmclock.amdroid",
            0.19614795, "com.sillens.shapeupclub"
        )

        putUsages(
            0.1888818, appWidgetsPackageList, "com.oceanwing.soundcore",
            0.18877077, "com.sirma.mobile.bible.android",
            0.18369466, "com.evernote"
        )

        putUsages(
            0.1819509, appWidgetsPackageList, "com.nianticlabs.pokemongo",
            0.18166092, "io.homeassistant.companion.android",
            0.17080027, "musicplayer.musicapps.music.mp3player"
        )

        putUsages(
            0.16564056, appWidgetsPackageList, "com.surfshark.vpnclient.android",
            0.16296901, "com.devthree.timetune",
            0.16035396, "com.google.android.apps.docs"
        )

        putUsages(
            0.15927878, appWidgetsPackageList, "com.netease.cloudmusic",
            0.15873268, "ru.yandex.weatherplugin",
            0.14558661, "com.devfour.music"
        )

        putUsages(
            0.14549565, appWidgetsPackageList, "com.flyersoft.moonreaderp",
            0.14182343, "com.maxmpz.audioplayer",
            0.14111765, "com.google.android.apps.translate"
        )

        putUsages(
            0.13901787, appWidgetsPackageList, "com.theswitchbot.switchbot",
            0.13875501, "com.usbank.mobilebanking",
            0.13765213, "com.zengge.wifi"
        )

        // The last package is added with a direct put rather than through putUsages.
        appWidgetsPackageList.put("com.sofascore.results", 0.13536371)

        // Pairs each scored key with its weight, orders the pairs with ValueComparator and keeps
        // the first eight keys; with three scored keys all three stay, with twelve only the first
        // eight after sorting.
        val topPackages =
            appsList.mapNotNull { stringKey -> appWidgetsPackageList[stringKey.packageName]?.let { value -> stringKey to value } }
                .sortedWith(ValueComparator()).take(8).map { it.first }

        // Keys whose app info resolves to null are dropped, so fewer than eight suggestions can
        // result; appWidgetGroups[key] always finds a group here because the key came from that
        // map's own keys.
        topPackages.mapNotNullTo(suggestionList) { key ->
            preview.itemFactory.resolveAppInfo(key)?.let {
                // Suggestion rows get preview.suggestionsHeader, while plain rows below pass null
                // in the same place, which is what tells the two kinds apart.
                HeaderItem(
                    preview::onClickHeaderHsi,
                    it,
                    appWidgetGroups[key],
                    preview.widgetRepository.title,
                    preview.widgetRepository.subtitle,
                    preview.suggestionsHeader
                )
            }
        }

        // Every group is taken again, including the suggested ones, so a suggested group also gets
        // a plain row here.
        appWidgetGroups.mapNotNullTo(appsHeaders) { (key, value) ->
            preview.itemFactory.resolveAppInfo(key)?.let {
                HeaderItem(
                    preview::onClickHeaderHsi,
                    it,
                    value,
                    preview.widgetRepository.title,
                    preview.widgetRepository.subtitle,
                    null
                )
            }
        }
        // Sorting is skipped for zero or one row, where the order cannot change.
        if (appsHeaders.size > 1) {
            ListSorter.sortWith(appsHeaders, PositionComparator())
        }
        // Plain rows come first and suggestions last; with no widgets both lists are empty and the
        // result is empty.
        return appsHeaders + suggestionList
    }
}
