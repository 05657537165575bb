/*
 * Resolves the SaveContext from the receiver Scope and returns only its config field, so whatever
 * binds this lambda hands out that field rather than the SaveContext itself.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class FieldAccessDefinition extends Lambda implements Function2 {
   public static final FieldAccessDefinition INSTANCE = new FieldAccessDefinition();

   public FieldAccessDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      return ((SaveContext)((Scope)receiver).get(JvmClassMappingKt.getKotlinClass(SaveContext.class), null, null)).config;
   }
}
