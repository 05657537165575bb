/*
 * Assembles a ListItemFactory for the Koin container from twelve collaborators resolved out of the
 * Scope passed to invoke, among them a UserHandleHelper, the Database, a DialogHost, a Context,
 * usage, clock and time-formatting helpers, a Navigator, a ModelApi, a ShortcutStore, a
 * ScreenStateMonitor and HapticSettings. Each is requested by exact class with no qualifier, so
 * the scope must bind every one of them before this factory can succeed.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class TwelveDependencyFactory extends Lambda implements Function2 {
    public static final TwelveDependencyFactory INSTANCE = new TwelveDependencyFactory();

    public TwelveDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        final UserHandleHelper userHandleHelper = (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
        final Database database = (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        final DialogHost dialogHost = (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        // Lookups happen in argument order, with the three held in locals first and the remaining
        // nine left to right. A failure in any one of them aborts before the ListItemFactory is
        // constructed.
        return new ListItemFactory(userHandleHelper, database, dialogHost, (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (UsageAnalyticsController) scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (ClockSource2) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null), (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (ModelApi) scope.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null), (ShortcutStore) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null), (ScreenStateMonitor) scope.get(JvmClassMappingKt.getKotlinClass(ScreenStateMonitor.class), null, null), (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null));
    }
}
