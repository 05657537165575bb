/*
 * Builds a ListAdapterFactory from a CoroutineScope, an ItemTransaction, a Database and an
 * AppSetup resolved from the given Koin scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a {@link ListAdapterFactory} from dependencies resolved in the given scope.
 */
public final class RepositoryFactory extends Lambda implements Function2 {

  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  public RepositoryFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // ItemTransaction is an inner class, so the .new expression binds it to the LauncherModel
    // instance that the lookup returns. Each invoke therefore creates a fresh ItemTransaction,
    // even when that LauncherModel is shared between resolutions.
    return new ListAdapterFactory(
        (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
        ((LauncherModel) scope.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), null, null)).new ItemTransaction(),
        (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
        (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null));
  }
}
