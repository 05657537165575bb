package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds a {@link ComponentHolder}; the list dependencies are resolved from the scope but only
 * the user handle helper is passed on.
 */
public final class ComponentFactory extends Lambda implements Function2 {

  public static final ComponentFactory INSTANCE = new ComponentFactory();

  public ComponentFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    AppListBase.Dependencies dependencies = (AppListBase.Dependencies) scope.resolve(null,
        ClassKeys.of(AppListBase.Dependencies.class), null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.resolve(null,
        ClassKeys.of(UserHandleHelper.class), null);
    return new ComponentHolder(userHandleHelper);
  }
}
