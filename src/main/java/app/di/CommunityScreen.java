/*
 * Builds the community section of the launcher settings as a screen of eleven rows: ten start
 * link, store, share, mail or press-kit actions, and one switches to the credits page. buildScreen
 * creates a child builder under the given parent, adds each row with its click listener, then
 * builds the screen and attaches it to the parent. Listeners read their strings from the inherited
 * context only when clicked, and each one reports the click to AnalyticsTracker2 under getKey()
 * with a label fixed for that row. The credits page is created once in the constructor and exposed
 * as this screen's only child.
 */
package app.di;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.HomePresenter;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import dralalio.launcher.ui.LauncherPage;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferenceScreen;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class CommunityScreen extends ComponentRegistry {
    public final WorkspaceController appState;
    /**
     * Decides the rate row's outcome: the boolean returned by its openPlayStore chooses whether a
     * missing activity is reported.
     */
    public final LauncherIconCache ratingGate;
    public final HomePresenter presenter;
    /** The credits page, which the credits row opens. */
    public final CreditsPage creditsPage;

    public CommunityScreen(ComponentRegistry.Factory preferenceFactory,
                             WorkspaceController appState,
                             LauncherIconCache ratingGate,
                             HomePresenter presenter) {
        // buildScreen names its builder with the inherited screenKey, while every click event is
        // tracked under the separate string that getKey() returns.
        super(preferenceFactory, "KEY_SCREEN_COMMUNITY");
        this.appState = appState;
        this.ratingGate = ratingGate;
        this.presenter = presenter;
        // Built once per instance with the same factory as this screen, so the credits row and
        // getChildren share one page object.
        this.creditsPage = new CreditsPage(preferenceFactory);
    }

    @Override
    public final List<ComponentRegistry> getChildren() {
        // Reports the credits page as the single child, in an immutable one-element list.
        return Collections.singletonList(creditsPage);
    }

    @Override
    public final String getKey() {
        return "pref_screen_community";
    }

    @Override
    public final PreferenceScreen buildScreen(LauncherBaseActivity config, PreferenceScreen.Builder parent) {
        // The new builder is tied to the parent builder, yet the finished screen is still added to
        // the parent explicitly at the end.
        PreferenceScreen.Builder builder = new PreferenceScreen.Builder(parent, screenKey);
        builder.titleRes = R.string.pref_category_community;
        builder.iconRes = R.drawable.ic_hand_waving;
        builder.showHeader = false;

        Preference discord = new Preference("KEY_DISCORD");
        discord.titleRes = R.string.pref_discord;
        discord.summaryRes = R.string.pref_discord_summary_new;
        // The five brand rows get a badge icon built from a logo and a brand color, while the
        // later rows use a plain icon resource.
        discord.icon = createBrandItem(R.drawable.ic_logo_discord_foreground_svg, R.color.discord);
        discord.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // The link is read from resources at click time, and holder.itemView is passed to
                // ActivityLauncher along with the VIEW intent; the twitter, telegram, reddit and
                // translations rows follow the same pattern.
                String discordLink = context.getString(R.string.discord_link);
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(discordLink)), holder.itemView);

                // Tracking comes after the launch call; the label is fixed per row and the
                // category is this screen's key.
                AnalyticsTracker2.Tracker.track(getKey(), "pref_discord");
            }
        };
        builder.add(discord);

        Preference twitter = new Preference("KEY_TWITTER");
        twitter.titleRes = R.string.pref_twitter;
        twitter.summaryRes = R.string.pref_twitter_summary;
        twitter.icon = createBrandItem(R.drawable.ic_logo_twitter_foreground, R.color.twitter);
        twitter.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String twitterLink = context.getString(R.string.twitter_link);
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(twitterLink)), holder.itemView);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_twitter");
            }
        };
        builder.add(twitter);

        Preference medium = new Preference("KEY_MEDIUM");
        medium.titleRes = R.string.pref_medium;
        medium.summaryRes = R.string.pref_medium_summary;
        medium.icon = createBrandItem(R.drawable.ic_logo_medium_foreground, R.color.medium);
        medium.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String mediumLink = context.getString(R.string.medium_link);
                // Unlike the other link rows, this one goes through Opener.open with the raw URL
                // string and passes no row view.
                Opener.open(context, mediumLink);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_medium");
            }
        };
        builder.add(medium);

        Preference telegram = new Preference("KEY_TELEGRAM");
        telegram.titleRes = R.string.pref_telegram_group;
        telegram.summaryRes = R.string.pref_telegram_group_summary;
        telegram.icon = createBrandItem(R.drawable.ic_logo_telegram_foreground, R.color.telegram);
        telegram.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String telegramLink = context.getString(R.string.telegram_discussion_group_link);
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)), holder.itemView);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_telegram");
            }
        };
        builder.add(telegram);

        Preference reddit = new Preference("KEY_REDDIT");
        reddit.titleRes = R.string.pref_reddit;
        reddit.summaryRes = R.string.pref_reddit_summary;
        reddit.icon = createBrandItem(R.drawable.ic_logo_reddit_foreground_svg, R.color.reddit);
        reddit.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String redditLink = context.getString(R.string.reddit_link);
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(redditLink)), holder.itemView);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_reddit");
            }
        };
        builder.add(reddit);

        Preference shareApp = new Preference("KEY_SHARE_APP");
        // The title is resolved to a string at build time here, whereas the rows above set a
        // resource id.
        shareApp.title = context.getString(R.string.pref_share);
        shareApp.iconRes = R.drawable.ic_share;
        shareApp.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String appName = context.getString(R.string.niagara_launcher);
                // The app name is used twice: as an argument to the concatenation with the store
                // link, and as the last argument to shareText.
                String link = StringResources.concat(context, R.string.concatenation_dot, 0,
                        R.string.play_store_link, appName, null, 18);
                AppRestarter.shareText(context, link, appName);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_share");
            }
        };
        builder.add(shareApp);

        Preference rate = new Preference("KEY_RATE");
        rate.title = context.getString(R.string.pref_rate);
        rate.iconRes = R.drawable.ic_star;
        rate.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // A false result from openPlayStore leads to reportMissingActivity; the click is
                // tracked in both cases.
                if (!ratingGate.openPlayStore(holder.itemView)) DatabaseLog.reportMissingActivity(context);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_rate");
            }
        };
        builder.add(rate);

        Preference contactViaMail = new Preference("KEY_CONTACT_VIA_MAIL");
        contactViaMail.title = context.getString(R.string.pref_contact_us);
        contactViaMail.iconRes = R.drawable.ic_mail;
        contactViaMail.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {

                // The version literal is substituted into the subject's format string.
                String mailSubject = context.getString(R.string.mail_subject, "1.9.1");
                String mailTo = context.getString(R.string.support_mail_address);
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps, while
                // the recipient, the subject and an empty body travel as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
                intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
                intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) "");

                // No view is passed here, unlike the link rows.
                ActivityLauncher.launch(context, intent, null);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_contact_via_mail");
            }
        };
        builder.add(contactViaMail);

        Preference translations = new Preference("KEY_TRANSLATIONS");
        translations.titleRes = R.string.pref_translations;
        translations.iconRes = R.drawable.ic_translate;
        translations.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                String translationsLink = context.getString(R.string.translations_link);
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(translationsLink)), holder.itemView);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_translations");
            }
        };
        builder.add(translations);

        Preference credits = new Preference("KEY_CREDITS");
        credits.title = context.getString(R.string.pref_credits);
        credits.iconRes = R.drawable.ic_popcorn;
        credits.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                AnalyticsTracker2.Tracker.track(getKey(), "pref_credits");
                // The page opens in this settings screen as a page row opens its page: the list's screen listener
                // (ScreenFactory) shows the child page of that screen.
                ((PreferencesAdapter) holder.getBindingAdapter()).onScreenChangeListener.onScreenChanged(creditsPage.buildScreen(config, new PreferenceScreen.Builder(context)));
            }
        };
        builder.add(credits);

        Preference pressKit = new Preference("KEY_PRESS_KIT");
        pressKit.title = context.getString(R.string.pref_press_kit);
        pressKit.iconRes = R.drawable.ic_presentation;
        pressKit.clickListener = new Preference.OnClickListener() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder holder) {
                // A fixed URL literal is used here rather than a string resource.
                String url = "https://help.homescreen.example/article/83-press-kit";
                Opener.open(context, url);

                AnalyticsTracker2.Tracker.track(getKey(), "pref_press_kit");
            }
        };
        builder.add(pressKit);

        // Built only after all eleven rows are added; the same object is attached to the parent
        // and returned to the caller.
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }

    /**
     * Used by the five brand rows: the color argument is a color resource id, which is resolved
     * with ContextCompat.getColor before it is handed to BadgeDrawable.
     */
    public final BadgeDrawable createBrandItem(int drawableResource, int color) {
        Object instance = ContextCompat.class;
        Drawable drawable = ContextCompat.getDrawable(context, drawableResource);
        // White and the resolved brand color are passed to BadgeDrawable together with the logo
        // drawable and 1.5f.
        return new BadgeDrawable(context, drawable, Color.WHITE, ContextCompat.getColor(context, color), 1.5f);
    }
}
