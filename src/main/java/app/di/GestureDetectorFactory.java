package app.di;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's GestureDetectorHolder, the item load task's bundle (the app scope, the model's item transaction, the database, the app setup), resolved as
 * RepositoryFactory resolves ListAdapterFactory's; the transaction is the model's.
 */
public final class GestureDetectorFactory extends Lambda<GestureDetectorHolder> implements Function2<Scope, ParametersHolder, GestureDetectorHolder> {
    public static final GestureDetectorFactory INSTANCE = new GestureDetectorFactory();

    public GestureDetectorFactory() {
        super(2);
    }

    @Override
    public final GestureDetectorHolder invoke(Scope scope, ParametersHolder parameters) {
        LauncherModel model = (LauncherModel) scope.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), null, null);
        return new GestureDetectorHolder(
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                model.new ItemTransaction(),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
                (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null));
    }
}
