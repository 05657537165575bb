package app.di

import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferenceScreen
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity

/**
 * The credits page of the community settings, which their credits row opens in the settings as a page opens from
 * its row (CommunityScreen): under its "Credits" title, each open-source project the app is built on with its author,
 * as the licences page (PreferenceGroup) names them.
 */
class CreditsPage(factory: ComponentRegistry.Factory) : ComponentRegistry(factory, "KEY_SCREEN_CREDITS") {

    override fun buildScreen(activity: LauncherBaseActivity, parent: PreferenceScreen.Builder): PreferenceScreen {
        val builder = PreferenceScreen.Builder(parent, screenKey)
        builder.titleRes = R.string.pref_credits
        for ((name, author) in PROJECTS) {
            builder.add(Preference("KEY_CREDITS_$name").apply {
                titleRes = name
                summaryRes = author
            })
        }
        val screen = builder.build()
        parent.add(screen)
        return screen
    }

    companion object {
        /** The projects and their authors, in the licences page's order. */
        val PROJECTS: List<Pair<Int, Int>> = listOf(
            R.string.license_aosp to R.string.license_aosp_author,
            R.string.license_androidx to R.string.license_androidx_author,
            R.string.license_arcade_game_bounce_sound_sound to R.string.license_arcade_game_bounce_sound_sound_author,
            R.string.license_coin_flip_sound to R.string.license_coin_flip_sound_author,
            R.string.license_feather_icons to R.string.license_feather_icons_author,
            R.string.license_jwt_decode to R.string.license_jwt_decode_author,
            R.string.license_kotlin to R.string.license_kotlin_author,
            R.string.license_launcher_3 to R.string.license_launcher_3_author,
            R.string.license_libsu to R.string.license_libsu_author,
            R.string.license_looping_layout to R.string.license_looping_layout_author,
            R.string.license_dots_indicator to R.string.license_dots_indicator_author,
            R.string.license_muzei to R.string.license_muzei_author,
            R.string.license_modern_android_preferences to R.string.license_modern_android_preferences_author,
            R.string.license_ok_http to R.string.license_ok_http_author,
            R.string.license_oklab to R.string.license_oklab_author,
            R.string.license_phosphor_icons to R.string.license_phosphor_icons_author,
            R.string.license_rounded_plaid to R.string.license_rounded_plaid_author,
            R.string.license_rounded_image_view to R.string.license_rounded_image_view_author,
            R.string.license_timber to R.string.license_timber_author,
        )
    }
}
