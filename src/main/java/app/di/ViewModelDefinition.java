package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda implements Function2 {
   public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

   public ViewModelDefinition() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      Scope $this$viewModel = (Scope) receiver;
      return new DialogController(
         (ItemsModel) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ItemsModel.class), null, null),
         (ColorPalette2) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
         (QueueTracker) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(QueueTracker.class), null, null)
      );
   }
}
