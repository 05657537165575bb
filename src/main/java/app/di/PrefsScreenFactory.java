package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.DialogState.DialogPayload;

public final class PrefsScreenFactory extends LambdaBase implements Function2 {
    public static final PrefsScreenFactory INSTANCE = new PrefsScreenFactory();

    public PrefsScreenFactory() {
        super(2);
    }

    // Builds the preferences screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 $this$single = (Scope2) o;
        return new PrefsScreen(
                (Context) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(Context.class), null
                ),
                (CoroutineScope3) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(CoroutineScope3.class), null
                ),
                (DialogHost) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(DialogHost.class), null
                ),
                (DialogPayload) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(DialogPayload.class), null
                ),
                (HapticSettings) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(HapticSettings.class), null
                ),
                (SharedPreferences) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(SharedPreferences.class), null
                ),
                (Storage) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(Storage.class), null
                ),
                (AnalyticsTracker2) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(AnalyticsTracker2.class), null
                ),
                (ClockSource2) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(ClockSource2.class), null
                )
        );
    }
}
