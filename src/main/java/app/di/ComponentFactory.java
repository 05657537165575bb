package app.di;

/**
 * Builds a {@link ComponentHolder}; the list dependencies are resolved from the scope but only
 * the user handle helper is passed on.
 */
public final class ComponentFactory extends ArityLambda implements TwoArgFunction {

  public static final ComponentFactory INSTANCE = new ComponentFactory();

  public ComponentFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    DependencyScope scope = (DependencyScope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    AppListBase.Dependencies dependencies = (AppListBase.Dependencies) scope.resolve(null,
        ClassKeys.of(AppListBase.Dependencies.class), null);
    UserHandleHelper userHandleHelper = (UserHandleHelper) scope.resolve(null,
        ClassKeys.of(UserHandleHelper.class), null);
    return new ComponentHolder(userHandleHelper);
  }
}
