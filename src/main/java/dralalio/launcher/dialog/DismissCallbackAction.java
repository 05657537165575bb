/*
 * Handles a tap on a sheet action item: runs the item's own click handler with the tapped view, if
 * it has one, and then always tells the adapter to clear its selection.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;


public final class DismissCallbackAction extends Lambda implements Function2 {
    public final SheetAdapter model;

    public DismissCallbackAction(SheetAdapter model) {
        super(2);
        this.model = model;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        Function1<View, Unit> onClick = ((SheetAdapter.ActionItem) itemObject).onClick;
        if (onClick != null) {
            onClick.invoke(view);
        }
        // Runs even when the tapped item has no click handler.
        this.model.onClearSelection.invoke();
        return Unit.INSTANCE;
    }
}
