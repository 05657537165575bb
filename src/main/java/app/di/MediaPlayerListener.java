package app.di;

import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's media player switch. The player follows the media sessions that the
 * notification access shows: with the access it stores the checked state as SHOW_MEDIA_PLAYER;
 * without it the switch asks for the access (the notification onboarding), stores nothing and
 * shows unchecked again.
 */
public final class MediaPlayerListener extends Lambda implements Function2 {
    public final boolean mediaActive;
    public final NotificationHelper settings;
    public final SurveyDialogs.Builder sheet;

    public MediaPlayerListener(boolean mediaActive, NotificationHelper settings, SurveyDialogs.Builder sheet) {
        super(2);
        this.mediaActive = mediaActive;
        this.settings = settings;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        if (mediaActive) {
            PreferenceUtils.saveBoolean(settings.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", (Boolean) checked);
        } else {
            settings.notificationOnboardingPresenter.showOnboardingDialog();
            // The switch shows its stored (unchecked) state again.
            sheet.replaceMatchingItem("dralalio.launcher.key.SHOW_MEDIA_PLAYER");
        }
        return Unit.INSTANCE;
    }
}
