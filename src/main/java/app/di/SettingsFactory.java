package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class SettingsFactory extends Lambda<SettingsStore>
        implements Function2<Scope, ParametersHolder, SettingsStore> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final SettingsStore invoke(Scope scope, ParametersHolder params) {
        return new SettingsStore(
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
                (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
                (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
                (TimelineDao) scope.get(JvmClassMappingKt.getKotlinClass(TimelineDao.class), null, null),
                (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
                (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (ValueHolder4) scope.get(JvmClassMappingKt.getKotlinClass(ValueHolder4.class), null, null));
    }
}
