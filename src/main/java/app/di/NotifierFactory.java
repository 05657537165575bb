package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a {@link Notifier} from dependencies resolved in the given scope.
 */
public final class NotifierFactory extends ArityLambda implements TwoArgFunction {

  public static final NotifierFactory INSTANCE = new NotifierFactory();

  public NotifierFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    DependencyScope scope = (DependencyScope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new Notifier(
        (Context) scope.resolve(null, ClassKeys.of(Context.class), null),
        (SharedPreferences) scope.resolve(null, ClassKeys.of(SharedPreferences.class), null),
        (AppDao) scope.resolve(null, ClassKeys.of(AppDao.class), null),
        (UserHandleHelper) scope.resolve(null, ClassKeys.of(UserHandleHelper.class), null));
  }
}
