/*
 * Constructs a DefaultLauncherPrompt from four dependencies resolved in the Koin scope: Context,
 * SettingsReader, SharedPreferences and AppLifecycle.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStoreFactory extends Lambda implements Function2 {
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    public PreferenceStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        // The ParametersHolder is cast but never read, so arguments supplied at resolution time
        // have no effect.
        ParametersHolder it = (ParametersHolder) arguments;
        // Lookups run left to right, so a failure on a later dependency happens after the earlier
        // ones have already been obtained.
        return new DefaultLauncherPrompt((Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (SettingsReader) $this$single.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null), (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
    }
}
