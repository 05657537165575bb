package app.di;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;

import de.Maxr1998.modernpreferences.PreferenceScreen;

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
    public final PreferenceScreen buildScreen(LauncherBaseActivity activity, PreferenceScreen.Builder currentScreen) {
        // A child builder is created from the current screen and keyed by this group's key, so the
        // licenses appear as their own sub-screen.
        PreferenceScreen.Builder builder = new PreferenceScreen.Builder(currentScreen, this.screenKey);
        builder.titleRes = R.string.pref_licenses;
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
        aosp.titleRes = R.string.license_aosp;
        aosp.author = R.string.license_aosp_author;
        aosp.text = valueOf;
        builder.add(aosp);
        LicenseEntry androidx = new LicenseEntry("license_androidx");
        androidx.titleRes = R.string.license_androidx;
        androidx.author = R.string.license_androidx_author;
        androidx.text = valueOf;
        builder.add(androidx);
        LicenseEntry bounceSound = new LicenseEntry("license_arcade_game_bounce_sound");
        bounceSound.titleRes = R.string.license_arcade_game_bounce_sound_sound;
        bounceSound.author = R.string.license_arcade_game_bounce_sound_sound_author;
        // The sound entries take their text as a resource id in textRes rather than as pre-built
        // text.
        bounceSound.textRes = R.string.license_arcade_game_bounce_sound_sound_text;
        builder.add(bounceSound);
        LicenseEntry coinFlipSound = new LicenseEntry("license_coin_flip_sound");
        coinFlipSound.titleRes = R.string.license_coin_flip_sound;
        coinFlipSound.author = R.string.license_coin_flip_sound_author;
        coinFlipSound.textRes = R.string.license_coin_flip_sound_text;
        builder.add(coinFlipSound);
        LicenseEntry featherIcons = new LicenseEntry("license_feather_icons");
        featherIcons.titleRes = R.string.license_feather_icons;
        featherIcons.author = R.string.license_feather_icons_author;
        featherIcons.text = Html.fromHtml(formatLicense(R.string.license_feather_icons_copyright));
        builder.add(featherIcons);
        LicenseEntry jwtDecode = new LicenseEntry("license_jwt_decode");
        jwtDecode.titleRes = R.string.license_jwt_decode;
        jwtDecode.author = R.string.license_jwt_decode_author;
        jwtDecode.text = Html.fromHtml(formatLicense(R.string.license_jwt_decode_copyright));
        builder.add(jwtDecode);
        LicenseEntry kotlin = new LicenseEntry("license_kotlin");
        kotlin.titleRes = R.string.license_kotlin;
        kotlin.author = R.string.license_kotlin_author;
        kotlin.text = valueOf;
        builder.add(kotlin);
        LicenseEntry launcher3 = new LicenseEntry("license_launcher_3");
        launcher3.titleRes = R.string.license_launcher_3;
        launcher3.author = R.string.license_launcher_3_author;
        launcher3.text = valueOf;
        builder.add(launcher3);
        LicenseEntry libsu = new LicenseEntry("license_libsu");
        libsu.titleRes = R.string.license_libsu;
        libsu.author = R.string.license_libsu_author;
        libsu.text = valueOf;
        builder.add(libsu);
        LicenseEntry loopingLayout = new LicenseEntry("license_looping_layout");
        loopingLayout.titleRes = R.string.license_looping_layout;
        loopingLayout.author = R.string.license_looping_layout_author;
        loopingLayout.text = valueOf;
        builder.add(loopingLayout);
        LicenseEntry dotsIndicator = new LicenseEntry("license_dots_indicator");
        dotsIndicator.titleRes = R.string.license_dots_indicator;
        dotsIndicator.author = R.string.license_dots_indicator_author;
        dotsIndicator.text = valueOf;
        builder.add(dotsIndicator);
        LicenseEntry muzei = new LicenseEntry("license_muzei");
        muzei.titleRes = R.string.license_muzei;
        muzei.author = R.string.license_muzei_author;
        muzei.text = valueOf;
        builder.add(muzei);
        LicenseEntry modernPreferences = new LicenseEntry("license_modern_android_preferences");
        modernPreferences.titleRes = R.string.license_modern_android_preferences;
        modernPreferences.author = R.string.license_modern_android_preferences_author;
        modernPreferences.text = valueOf;
        builder.add(modernPreferences);
        LicenseEntry okHttp = new LicenseEntry("license_ok_http");
        okHttp.titleRes = R.string.license_ok_http;
        okHttp.author = R.string.license_ok_http_author;
        okHttp.text = valueOf;
        builder.add(okHttp);
        LicenseEntry oklab = new LicenseEntry("license_oklab");
        oklab.titleRes = R.string.license_oklab;
        oklab.author = R.string.license_oklab_author;
        StringBuilder sb = new StringBuilder(appContext.getString(R.string.license_oklab_text));
        sb.append(formatLicense(R.string.license_oklab_copyright));
        oklab.text = Html.fromHtml(sb.toString());
        builder.add(oklab);
        LicenseEntry phosphor = new LicenseEntry("license_phosphor");
        phosphor.titleRes = R.string.license_phosphor_icons;
        phosphor.author = R.string.license_phosphor_icons_author;
        phosphor.text = Html.fromHtml(formatLicense(R.string.license_phosphor_icons_copyright));
        builder.add(phosphor);
        LicenseEntry roundedImageView = new LicenseEntry("license_rounded_image_view");
        roundedImageView.titleRes = R.string.license_rounded_plaid;
        roundedImageView.author = R.string.license_rounded_plaid_author;
        roundedImageView.text = valueOf;
        builder.add(roundedImageView);
        LicenseEntry plaid = new LicenseEntry("license_plaid");
        plaid.titleRes = R.string.license_rounded_image_view;
        plaid.author = R.string.license_rounded_image_view_author;
        plaid.text = valueOf;
        builder.add(plaid);
        LicenseEntry timber = new LicenseEntry("license_timber");
        timber.titleRes = R.string.license_timber;
        timber.author = R.string.license_timber_author;
        timber.text = valueOf;
        builder.add(timber);
        // The sub-screen is built only after all entries are added; it is then added to the parent
        // builder and returned to the caller.
        PreferenceScreen build = builder.build();
        currentScreen.add(build);
        return build;
    }
}
