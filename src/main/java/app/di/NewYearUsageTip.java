/*
 * Decides when the yearly usage-statistics tip is due and builds its prompt. isEnabled returns
 * true only when the New Year feature flag is on and more than nine months have passed since the
 * stored last-shown time. createPrompt accepts only the NEW_YEAR_STATISTICS channel and builds a
 * dialog config whose message is formatted with the current year. The click action does nothing.
 * The Koin instance comes from the global context.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Calendar;

public final class NewYearUsageTip implements LauncherModelCallbacks, KoinComponent {
    public final Context context;
    public final PreferencesStore featureFlags;
    public final SharedPreferences preferences;
    public final DialogHost2 tipRepository;

    public NewYearUsageTip(SharedPreferences preferences, Context context, DialogHost2 dialogHost2, PreferencesStore preferencesStore) {
        this.preferences = preferences;
        this.context = context;
        this.tipRepository = dialogHost2;
        this.featureFlags = preferencesStore;
    }

    @Override
    public final boolean isEnabled(ChannelType channelType) {
        if (!this.featureFlags.isNewYearEnabled()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // If no time has been stored, the default 0 (the epoch) is used. Nine months after the
        // epoch is long past, so the tip counts as due.
        instance.setTimeInMillis(this.preferences.getLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", 0));
        // Due again nine months after it was last shown
        instance.add(2, 9);
        // Calendar field 2 is MONTH. The check is strictly less than: the tip becomes due only
        // after the exact moment nine months past the last showing.
        if (instance.getTimeInMillis() < currentTimeMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final DialogConfig createPrompt(ChannelType channelType, DialogConfig.Builder builder) {
        // Any other channel throws IllegalArgumentException.
        if (channelType != ChannelType.NEW_YEAR_STATISTICS) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The current year is the single format argument of tip_usage_stats_message.
        Object[] objArr = {Integer.valueOf(PreferencesStore.currentYear())};
        // Button action of the tip; nothing further to do when it is pressed
        final class StatsClickAction extends Lambda implements Function2 {
            public StatsClickAction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return Unit.INSTANCE;
            }
        }
        // The formatted message, the show button label, the rewind icon and the no-op click action
        // are passed to ClockTicker.create together with the builder and its clockTicker.
        return ClockTicker.create(builder.clockTicker, builder, 0, this.context.getString(R.string.tip_usage_stats_message, objArr), R.string.button_show, null, R.drawable.ic_rewind_24, 0, new StatsClickAction(), 210);
    }

    @Override
    public final Koin getKoin() {
        // Requires Koin to have been started in the global context.
        return GlobalContext.INSTANCE.get();
    }
}
