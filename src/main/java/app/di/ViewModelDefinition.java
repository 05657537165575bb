/*
 * Supplies a Koin factory function that builds an ItemEventHandler from an AnalyticsTracker2, a
 * CoroutineScope, a TimeTextFormatter and an EntryWriter. Each dependency is resolved by type from
 * the scope given to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda implements Function2 {
   public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

   public ViewModelDefinition() {
      // Arity 2 reflects the scope receiver plus the parameter holder Koin passes to each
      // definition.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      // A receiver that is not a Scope makes this cast throw before any lookup.
      Scope $this$viewModel = (Scope) receiver;
      // Bound as DialogController (RegistryAction): the item launch logger, whose one implementation is
      // ItemEventHandler (the first commit's 3-argument "DialogController" view model stands nowhere).
      return new ItemEventHandler(
         (AnalyticsTracker2) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null),
         (CoroutineScope) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
         (TimeTextFormatter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
         (EntryWriter) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(EntryWriter.class), null, null)
      );
   }
}
