package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.DialogState.DialogPayload;

public final class PrefsScreenFactory extends Lambda implements Function2 {
    public static final PrefsScreenFactory INSTANCE = new PrefsScreenFactory();

    public PrefsScreenFactory() {
        super(2);
    }

    // Builds the preferences screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope $this$single = (Scope) o;
        return new PrefsScreen(
                (Context) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(Context.class), null
                ),
                (CoroutineScope) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null
                ),
                (DialogHost) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(DialogHost.class), null
                ),
                (DialogPayload) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(DialogPayload.class), null
                ),
                (HapticSettings) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(HapticSettings.class), null
                ),
                (SharedPreferences) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null
                ),
                (Storage) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(Storage.class), null
                ),
                (AnalyticsTracker2) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null
                ),
                (ClockSource2) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(ClockSource2.class), null
                )
        );
    }
}
