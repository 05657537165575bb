/*
 * Koin definition lambda that builds a Dispatcher2 by looking up eight dependencies in the
 * resolving Scope by type and passing them to its constructor in a fixed order. The
 * ParametersHolder is never read, so callers cannot supply runtime arguments to this object.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;
import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class CompositeServiceFactory extends Lambda<Dispatcher2> implements Function2<Scope, ParametersHolder, Dispatcher2> {
    /**
     * The class has no fields, so one shared instance can serve every resolution.
     */
    public static final CompositeServiceFactory INSTANCE = new CompositeServiceFactory();

    public CompositeServiceFactory() {
        super(2);
    }

    @Override
    public final Dispatcher2 invoke(Scope scope, ParametersHolder params) {
        // Java evaluates these arguments left to right, so the lookups run in this order, each
        // with no qualifier and no parameters. If any type lacks a definition in the scope, Koin
        // throws before the constructor runs.
        return new Dispatcher2((ApplicationSource) scope.get(JvmClassMappingKt.getKotlinClass(ApplicationSource.class), null, null
        ), (SettingsReader) scope.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null
        ), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null
        ), (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null
        ), (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null
        ), (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null
        ), (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null
        ), (DialogPayload) scope.get(JvmClassMappingKt.getKotlinClass(DialogPayload.class), null, null
        ));
    }
}
