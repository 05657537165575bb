/*
 * Creates an AppComponents object from nine values, each resolved by type from a Koin scope. These
 * include the nested BaseDialog.DialogPayload type and the Android Context and SharedPreferences.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.savesystem.Database;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.BaseDialog.DialogPayload;

public final class PrefsScreenFactory extends Lambda implements Function2 {
    public static final PrefsScreenFactory INSTANCE = new PrefsScreenFactory();

    public PrefsScreenFactory() {
        // Declares arity 2: invoke takes the scope and a parameters argument.
        super(2);
    }

    // Builds the AppComponents from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second invoke argument is ignored.
        final Scope $this$single = (Scope) o;
        // Lookups run in constructor order with no qualifier or parameters. DialogPayload is
        // looked up through its own class, so the scope must hold a definition for that nested
        // type itself, not for BaseDialog. Any type that cannot be resolved makes Koin throw
        // before AppComponents is built.
        return new AppComponents(
                (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
                ),
                (Database) $this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null
                ),
                (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null
                ),
                (DialogPayload) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogPayload.class), null, null
                ),
                (HapticSettings) $this$single.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null
                ),
                (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null
                ),
                (StateStore) $this$single.get(JvmClassMappingKt.getKotlinClass(StateStore.class), null, null
                ),
                (AnalyticsTracker2) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null
                ),
                (ClockSource2) $this$single.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null
                )
        );
    }
}
