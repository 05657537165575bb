package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.di.AbstractCollector;
import app.di.DialogHostContext;
import app.di.HostBase;
import app.di.PlanType;
import app.di.SheetEvent;

public interface FileReader extends HostBase {
    void applySelection(AbstractCollector collector, PlanType planType);

    <ItemId> void configureItems(Function1<? super SelectionSheet<ItemId>.Builder, Unit> builder);

    Object collectState(Continuation continuation, Function1 postBind);

    AbstractCollector getViewModel();

    void handleEvent(SheetEvent event);

    boolean isSelectionEmpty();

    DialogHost loadViewModel(PlanType planType, Function1 factory);

    Enum pickOption(PlanType planType, Function1 callback, Continuation continuation);

    void removeItem(DialogHostContext context);

    boolean toggleSelection(AbstractCollector collector, boolean flag, PlanType planType);

    boolean updateItemState(DialogHostContext context, boolean flag);

    final class DialogHostKt {
        public static AbstractCollector createViewModelFor(FileReader selectionHost, Function1 factory) {
            return selectionHost.loadViewModel(null, factory);
        }

        // Bits 0 and 2 of the mask replace the first and third arguments with null.
        public static boolean toggleSelectionWithDefaults(FileReader selectionHost, AbstractCollector collector, boolean flag,
                PlanType planType, int mask) {
            return selectionHost.toggleSelection((mask & 1) != 0 ? null : collector, flag, (mask & 4) != 0 ? null : planType);
        }
    }
}
