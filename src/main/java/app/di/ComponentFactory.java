package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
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
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    AppListBase.Dependencies dependencies = (AppListBase.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
    return new ComponentHolder(userHandleHelper);
  }
}
