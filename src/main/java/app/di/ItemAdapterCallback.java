package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAdapterCallback extends Lambda implements Function1 {
    public final SelectionSheet sheet;
    public final ItemAdapter adapter;

    public ItemAdapterCallback(SelectionSheet sheet, ItemAdapter adapter) {
        super(1);
        this.sheet = sheet;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1) {
        Iterable p1Var = (Iterable)p1;
        SelectionSheet sheet = this.sheet;
        sheet.getClass();
        sheet.selectedItems = SelectionSheet.collectSelected(p1Var);
        if (!sheet.selectionChanged) {
            sheet.selectionChanged = true;
        }
        ItemAdapter adapter = this.adapter;
        if (adapter.source.closeOnSelection) {
            SelectionCloseBlock block = new SelectionCloseBlock(adapter, null);
            CoroutineBuilders.launch(adapter.resolver, null, block, 3);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
