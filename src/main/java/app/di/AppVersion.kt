package app.di

import app.ItemInfo
import org.koin.core.context.GlobalContext

/**
 * A version as major.minor, counted the way the launcher counts its own version code (9.0.1 is 901,
 * UserAgentInfo): major hundreds, minor tens.
 */
class AppVersion(val major: Int, val minor: Int) {
    val code: Long get() = major * 100L + minor * 10L
}

/** Whether [version] (a version code; null when not known) is [required] or later. */
fun isAtLeast(version: Long?, required: AppVersion): Boolean = version != null && version >= required.code

/**
 * Whether the device's location is switched on, for a pop-up opened on [item]: the project's location check,
 * the weather's LocationProvider (Koin's Clock2).
 */
@Suppress("UNUSED_PARAMETER")
fun isLocationEnabled(item: ItemInfo): Boolean = GlobalContext.get().get<Clock2>().isLocationEnabled()

/** The item's version code (ItemInfo's getVersion, null when not known). */
val ItemInfo.version: Long? get() = getVersion()
