package app.di;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's SortOrder, the database load task's bundle (the app scope, the model's item transaction, the database), resolved as
 * RepositoryFactory resolves ListAdapterFactory's; the transaction is the model's.
 */
public final class SortFactory extends Lambda<SortOrder> implements Function2<Scope, ParametersHolder, SortOrder> {
    public static final SortFactory INSTANCE = new SortFactory();

    public SortFactory() {
        super(2);
    }

    @Override
    public final SortOrder invoke(Scope scope, ParametersHolder parameters) {
        LauncherModel model = (LauncherModel) scope.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), null, null);
        return new SortOrder(
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                model.new ItemTransaction(),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null));
    }
}
