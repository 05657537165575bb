/*
 * Supplies the prompt for the phone-overuse survey channel and keeps its event-bus subscription
 * current. The constructor subscribes to that channel and registers for shared-preference changes
 * and with the settings reader; refresh and a change to the survey preference key each subscribe
 * again. isEnabled answers from the analytics controller, and createPrompt builds a dialog whose
 * button launches the survey task on the dialog host's coroutine scope. Both methods throw
 * IllegalArgumentException for any other channel.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.R;

public final class SurveyPresenter implements LauncherModelCallbacks, SharedPreferences.OnSharedPreferenceChangeListener, Refreshable
{
    public final DialogHost2 store;
    public final UsageAnalyticsController settings;
    public final EventBus eventBus;
    
    public SurveyPresenter(final DialogHost2 store, final UsageAnalyticsController settings, final EventBus eventBus, final SharedPreferences sharedPreferences, final SettingsReader settingsStore) {
        this.store = store;
        this.settings = settings;
        (this.eventBus = eventBus).subscribe(ChannelType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
        // SharedPreferences keeps its listeners weakly, so this registration lasts only while
        // something else holds the presenter.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        settingsStore.setListener(this);
    }
    
    @Override
    public final DialogConfig createPrompt(final ChannelType channelType, final DialogConfig.Builder companion) {
        boolean isSurveyChannel;
        if (channelType == ChannelType.WELLBEING_PHONE_OVERUSE_SURVEY) {
            isSurveyChannel = true;
        }
        else {
            isSurveyChannel = false;
        }
        if (isSurveyChannel) {
            // The click action ignores its dialog and view arguments and only starts the survey
            // task.
            return ClockTicker.create(companion.clockTicker, companion, R.string.survey_arrived, null, R.string.button_show, null, R.drawable.ic_lotus, 0, new Function2<DialogConfig, View, Unit>() {
                @Override
                public Unit invoke(final DialogConfig dialogConfig, final View view) {
                    final DialogHost2 store = SurveyPresenter.this.store;
                    // Each click creates a new SurveyPhoneOveruseTask, so repeated taps start
                    // separate coroutines.
                    final Function2<CoroutineScope, Continuation<? super Unit>, Object> task = (scope, completion) -> new SurveyPhoneOveruseTask(store).run(completion);
                    // The launch returns at once, and the task is cancelled along with the host's
                    // scope.
                    BuildersKt.launch(store.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    return Unit.INSTANCE;
                }
            }, 212);
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
    
    @Override
    public final void refresh() {
        this.eventBus.subscribe(ChannelType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
    }
    
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        // Only this key triggers a resubscription; other keys, and a null key when preferences are
        // cleared on newer Android, are ignored.
        if (Intrinsics.areEqual(s, "dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY")) {
            this.eventBus.subscribe(ChannelType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
        }
    }
    
    @Override
    public final boolean isEnabled(final ChannelType channelType) {
        boolean isSurveyChannel;
        if (channelType == ChannelType.WELLBEING_PHONE_OVERUSE_SURVEY) {
            isSurveyChannel = true;
        }
        else {
            isSurveyChannel = false;
        }
        if (isSurveyChannel) {
            // The setting is read on each call, so nothing is cached here.
            return this.settings.getOveruseSurveyAllowed();
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}
