/*
 * Handles a tap on an icon item in a sheet, updates the adapter's item list according to the
 * item's flags, then reports the list through onSelectionChanged. Non-checkable items are toggled
 * individually, a checked checkable item leaves the list as is, and an unchecked checkable item
 * causes the whole list to be rebuilt.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import lib.ItemList;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ToggleSelectionAction extends Lambda implements Function2 {
    public final SheetAdapter model;

    public ToggleSelectionAction(SheetAdapter model) {
        super(2);
        this.model = model;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        SheetAdapter.AsyncIconItem item = (SheetAdapter.AsyncIconItem) itemObject;
        SheetAdapter selectionModel = this.model;
        // For a non-checkable item, the handler sees the copy's checked state, and the copy rather
        // than the tapped item is handed to toggle.
        if (!item.checkable) {
            ItemList items = selectionModel.items;
            SheetAdapter.AsyncIconItem copy = item.copy();
            Function2 onToggle = copy.onToggle;
            if (onToggle != null) {
                onToggle.invoke(view, Boolean.valueOf(copy.checked));
            }
            items.toggle(copy);
        } else if (item.checked) {
            Function2 onToggle2 = item.onToggle;
            if (onToggle2 != null) {
                onToggle2.invoke(view, Boolean.valueOf(item.checked));
            }
        } else {
            ItemList items = selectionModel.items;
            ArrayList destination = new ArrayList<>();
            int next;
            for (int index = 0; index < items.size(); index = next) {
                if (index >= items.size()) {
                    throw new NoSuchElementException();
                }
                next = index + 1;
                SheetAdapter.SheetItem sheetItem = (SheetAdapter.SheetItem) items.get(index);
                Object element = sheetItem;
                SheetAdapter.AsyncIconItem selectionItem = sheetItem instanceof SheetAdapter.AsyncIconItem ? (SheetAdapter.AsyncIconItem) sheetItem : null;
                // Every checkable item that is checked, plus the tapped item, is replaced by its
                // copy and notified; e.g. with A checked and B tapped, both A and B are copied
                // while other items are kept unchanged.
                if (selectionItem != null && selectionItem.checkable && (selectionItem.checked || Intrinsics.areEqual(sheetItem, item))) {
                    SheetAdapter.AsyncIconItem copy2 = selectionItem.copy();
                    Function2 onToggle3 = copy2.onToggle;
                    if (onToggle3 != null) {
                        onToggle3.invoke(view, Boolean.valueOf(copy2.checked));
                    }
                    element = copy2;
                }
                if (element != null) {
                    destination.add(element);
                }
            }
            items.replaceAll(destination);
        }
        selectionModel.onSelectionChanged.invoke(selectionModel.items);
        return Unit.INSTANCE;
    }
}
