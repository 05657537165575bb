package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogData.DialogPayload;
import dralalio.launcher.dialog.DialogHost;

public final class CompositeServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, OnboardingManager> {
    public static final CompositeServiceFactory INSTANCE = new CompositeServiceFactory();

    public CompositeServiceFactory() {
        super(2);
    }

    @Override
    public final OnboardingManager invoke(Scope scope, ParametersHolder params) {
        return new OnboardingManager((ApplicationSource) scope.get(
            null,
            Reflection.factory(ApplicationSource.class),
            null
        ), (SettingsStore) scope.get(
            null,
            Reflection.factory(SettingsStore.class),
            null
        ), (SharedPreferences) scope.get(
            null,
            Reflection.factory(SharedPreferences.class),
            null
        ), (AppRegistry) scope.get(
            null,
            Reflection.factory(AppRegistry.class),
            null
        ), (EventBus) scope.get(
            null,
            Reflection.factory(EventBus.class),
            null
        ), (DialogHost) scope.get(
            null,
            Reflection.factory(DialogHost.class),
            null
        ), (AnalyticsTracker) scope.get(
            null,
            Reflection.factory(AnalyticsTracker.class),
            null
        ), (DialogPayload) scope.get(
            null,
            Reflection.factory(DialogPayload.class),
            null
        ));
    }
}
