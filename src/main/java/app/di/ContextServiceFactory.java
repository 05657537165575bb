/*
 * Supplies a ContextServiceImpl whenever the Koin scope asks for one. invoke takes the scope and
 * the call parameters, looks up a Context, a SlotIndex and a SaveSlotBinding from that scope, and
 * passes them to the constructor in that order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;

public final class ContextServiceFactory extends Lambda implements Function2 {

   /**
    * The class has no fields, so one shared instance serves every call.
    */
   public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

   public ContextServiceFactory() {
      // Lambda takes the function's arity, and 2 matches the two arguments invoke receives.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object args) {
      Scope scope = (Scope) receiver;
      ParametersHolder parameters = (ParametersHolder) args;
      // Each dependency is resolved from the scope by its class.
      return new ContextServiceImpl((Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
         (SlotIndex)scope.get(JvmClassMappingKt.getKotlinClass(SlotIndex.class), null, null),
         (SaveSlotBinding)scope.get(JvmClassMappingKt.getKotlinClass(SaveSlotBinding.class), null, null));
   }
}
