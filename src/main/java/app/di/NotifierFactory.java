/*
 * Builds a new Notifier from four scope lookups, passed by position: the Android Context,
 * SharedPreferences, AppDao and UserHandleHelper.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a {@link Notifier} from dependencies resolved in the given scope.
 */
public final class NotifierFactory extends Lambda implements Function2 {

  public static final NotifierFactory INSTANCE = new NotifierFactory();

  public NotifierFactory() {
    // Arity 2 matches invoke's scope and parameters arguments.
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // Lookups run left to right before the constructor, so the first absent definition aborts the
    // build. Keep this order matched to Notifier's constructor.
    return new Notifier(
        (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
        (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
        (AppDao) scope.get(JvmClassMappingKt.getKotlinClass(AppDao.class), null, null),
        (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null));
  }
}
