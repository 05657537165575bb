/*
 * Exposes the save store held by the Database: it constructs nothing, resolving the Database from
 * the Scope and returning what getSaveStore gives back.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

public final class SaveStoreFactory extends Lambda implements Function2 {
   public static final SaveStoreFactory INSTANCE = new SaveStoreFactory();

   public SaveStoreFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      ParametersHolder it = (ParametersHolder)parameters;
      // The Database must already be bound in Koin for this lookup to succeed.
      return ((Database)$this$single.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)).getSaveStore();
   }
}
