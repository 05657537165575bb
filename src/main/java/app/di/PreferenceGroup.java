package app.di;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class PreferenceGroup extends ComponentRegistry {
    public PreferenceGroup(ComponentRegistry.Factory screenFactory) {
        super(screenFactory, "KEY_LICENSES");
    }

    public final String formatLicense(int i) {
        Context appContext = this.appContext;
        String string = appContext.getString(i);
        return appContext.getString(R.string.license_mit, new Object[]{string});
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final ExpandablePreference createScreen(LauncherBaseActivity activity, ExpandablePreference.Builder currentScreen) {
        // A child builder is created from the current screen and keyed by this group's key, so the
        // licenses appear as their own sub-screen.
        ExpandablePreference.Builder builder = new ExpandablePreference.Builder(currentScreen, this.key);
        builder.title = R.string.pref_licenses;
        builder.persistent = true;
        Context appContext = this.appContext;
        // The Apache text is parsed from HTML once and wrapped in a Spannable so that a span can
        // be added to it. The same object is then reused by every Apache entry below.
        Spannable valueOf = SpannableString.valueOf(Html.fromHtml(appContext.getString(R.string.license_apache_20)));
        // Centres characters 0 to 70 of the parsed text, which assumes the text has at least 70
        // characters; setSpan throws IndexOutOfBoundsException if it is shorter. The span lives on
        // the shared Spannable, so every entry using valueOf shows it.
        valueOf.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 70, 0);
        LicenseEntry aosp = new LicenseEntry("license_aosp");
        aosp.title = R.string.license_aosp;
        aosp.author = R.string.license_aosp_author;
        aosp.text = valueOf;
        builder.addPreference(aosp);
        LicenseEntry androidx = new LicenseEntry("license_androidx");
        androidx.title = R.string.license_androidx;
        androidx.author = R.string.license_androidx_author;
        androidx.text = valueOf;
        builder.addPreference(androidx);
        LicenseEntry bounceSound = new LicenseEntry("license_arcade_game_bounce_sound");
        bounceSound.title = R.string.license_arcade_game_bounce_sound_sound;
        bounceSound.author = R.string.license_arcade_game_bounce_sound_sound_author;
        // The sound entries take their text as a resource id in textRes rather than as pre-built
        // text.
        bounceSound.textRes = R.string.license_arcade_game_bounce_sound_sound_text;
        builder.addPreference(bounceSound);
        LicenseEntry coinFlipSound = new LicenseEntry("license_coin_flip_sound");
        coinFlipSound.title = R.string.license_coin_flip_sound;
        coinFlipSound.author = R.string.license_coin_flip_sound_author;
        coinFlipSound.textRes = R.string.license_coin_flip_sound_text;
        builder.addPreference(coinFlipSound);
        LicenseEntry featherIcons = new LicenseEntry("license_feather_icons");
        featherIcons.title = R.string.license_feather_icons;
        featherIcons.author = R.string.license_feather_icons_author;
        featherIcons.text = Html.fromHtml(formatLicense(R.string.license_feather_icons_copyright));
        builder.addPreference(featherIcons);
        LicenseEntry jwtDecode = new LicenseEntry("license_jwt_decode");
        jwtDecode.title = R.string.license_jwt_decode;
        jwtDecode.author = R.string.license_jwt_decode_author;
        jwtDecode.text = Html.fromHtml(formatLicense(R.string.license_jwt_decode_copyright));
        builder.addPreference(jwtDecode);
        LicenseEntry kotlin = new LicenseEntry("license_kotlin");
        kotlin.title = R.string.license_kotlin;
        kotlin.author = R.string.license_kotlin_author;
        kotlin.text = valueOf;
        builder.addPreference(kotlin);
        LicenseEntry launcher3 = new LicenseEntry("license_launcher_3");
        launcher3.title = R.string.license_launcher_3;
        launcher3.author = R.string.license_launcher_3_author;
        launcher3.text = valueOf;
        builder.addPreference(launcher3);
        LicenseEntry libsu = new LicenseEntry("license_libsu");
        libsu.title = R.string.license_libsu;
        libsu.author = R.string.license_libsu_author;
        libsu.text = valueOf;
        builder.addPreference(libsu);
        LicenseEntry loopingLayout = new LicenseEntry("license_looping_layout");
        loopingLayout.title = R.string.license_looping_layout;
        loopingLayout.author = R.string.license_looping_layout_author;
        loopingLayout.text = valueOf;
        builder.addPreference(loopingLayout);
        LicenseEntry dotsIndicator = new LicenseEntry("license_dots_indicator");
        dotsIndicator.title = R.string.license_dots_indicator;
        dotsIndicator.author = R.string.license_dots_indicator_author;
        dotsIndicator.text = valueOf;
        builder.addPreference(dotsIndicator);
        LicenseEntry muzei = new LicenseEntry("license_muzei");
        muzei.title = R.string.license_muzei;
        muzei.author = R.string.license_muzei_author;
        muzei.text = valueOf;
        builder.addPreference(muzei);
        LicenseEntry modernPreferences = new LicenseEntry("license_modern_android_preferences");
        modernPreferences.title = R.string.license_modern_android_preferences;
        modernPreferences.author = R.string.license_modern_android_preferences_author;
        modernPreferences.text = valueOf;
        builder.addPreference(modernPreferences);
        LicenseEntry okHttp = new LicenseEntry("license_ok_http");
        okHttp.title = R.string.license_ok_http;
        okHttp.author = R.string.license_ok_http_author;
        okHttp.text = valueOf;
        builder.addPreference(okHttp);
        LicenseEntry oklab = new LicenseEntry("license_oklab");
        oklab.title = R.string.license_oklab;
        oklab.author = R.string.license_oklab_author;
        StringBuilder sb = new StringBuilder(appContext.getString(R.string.license_oklab_text));
        sb.append(formatLicense(R.string.license_oklab_copyright));
        oklab.text = Html.fromHtml(sb.toString());
        builder.addPreference(oklab);
        LicenseEntry phosphor = new LicenseEntry("license_phosphor");
        phosphor.title = R.string.license_phosphor_icons;
        phosphor.author = R.string.license_phosphor_icons_author;
        phosphor.text = Html.fromHtml(formatLicense(R.string.license_phosphor_icons_copyright));
        builder.addPreference(phosphor);
        LicenseEntry roundedImageView = new LicenseEntry("license_rounded_image_view");
        roundedImageView.title = R.string.license_rounded_plaid;
        roundedImageView.author = R.string.license_rounded_plaid_author;
        roundedImageView.text = valueOf;
        builder.addPreference(roundedImageView);
        LicenseEntry plaid = new LicenseEntry("license_plaid");
        plaid.title = R.string.license_rounded_image_view;
        plaid.author = R.string.license_rounded_image_view_author;
        plaid.text = valueOf;
        builder.addPreference(plaid);
        LicenseEntry timber = new LicenseEntry("license_timber");
        timber.title = R.string.license_timber;
        timber.author = R.string.license_timber_author;
        timber.text = valueOf;
        builder.addPreference(timber);
        // The sub-screen is built only after all entries are added; it is then added to the parent
        // builder and returned to the caller.
        ExpandablePreference build = builder.build();
        currentScreen.addPreference(build);
        return build;
    }
}
