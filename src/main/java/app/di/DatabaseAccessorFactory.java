/*
 * Hands out the object that the scope's Database returns from getSaveSlots instead of building a
 * new one. invoke resolves the Database from the Koin scope and returns that result, so the object
 * comes from the Database and not from this factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import dralalio.launcher.savesystem.Database;

public final class DatabaseAccessorFactory extends Lambda implements Function2 {

   public static final DatabaseAccessorFactory INSTANCE = new DatabaseAccessorFactory();

   public DatabaseAccessorFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      Scope scope = (Scope) receiver;
      ParametersHolder parameters = (ParametersHolder) args;
      return ((Database)scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveSlots();
   }
}
