package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a {@link Notifier} from dependencies resolved in the given scope.
 */
public final class NotifierFactory extends Lambda implements Function2 {

  public static final NotifierFactory INSTANCE = new NotifierFactory();

  public NotifierFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new Notifier(
        (Context) scope.resolve(null, ClassKeys.of(Context.class), null),
        (SharedPreferences) scope.resolve(null, ClassKeys.of(SharedPreferences.class), null),
        (AppDao) scope.resolve(null, ClassKeys.of(AppDao.class), null),
        (UserHandleHelper) scope.resolve(null, ClassKeys.of(UserHandleHelper.class), null));
  }
}
