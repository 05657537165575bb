/*
 * Selection callback for an ItemAdapter. Given the checked items, it stores their keys on the
 * sheet and marks a selection as pending. When the builder result asks to close on selection, it
 * also launches a DelayedCloseListener in the adapter's work scope.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dralalio.launcher.dialog.DelayedCloseListener;
import dralalio.launcher.dialog.SurveyDialogs;

public final class ItemAdapterCallback extends Lambda implements Function1 {
    public final SurveyDialogs sheet;
    public final ItemAdapter adapter;

    public ItemAdapterCallback(SurveyDialogs sheet, ItemAdapter adapter) {
        super(1);
        this.sheet = sheet;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object p1) {
        Iterable p1Var = (Iterable)p1;
        SurveyDialogs sheet = this.sheet;
        // getClass() here only forces a NullPointerException when sheet is null, before any state
        // is changed.
        sheet.getClass();
        sheet.selectedItems = SurveyDialogs.collectCheckedKeys(p1Var);
        if (!sheet.selectionPending) {
            sheet.selectionPending = true;
        }
        ItemAdapter adapter = this.adapter;
        if (adapter.source.closeOnSelection) {
            DelayedCloseListener block = new DelayedCloseListener(adapter);
            BuildersKt.launch(adapter.workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
