package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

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
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new ListAdapterFactory(
        (AppScope) scope.resolve(null, ClassKeys.of(AppScope.class), null),
        (ChatDataSource) scope.resolve(null, ClassKeys.of(ChatDataSource.class), null),
        (Database) scope.resolve(null, ClassKeys.of(Database.class), null),
        (RepresentationFactory) scope.resolve(null, ClassKeys.of(RepresentationFactory.class), null));
  }
}
