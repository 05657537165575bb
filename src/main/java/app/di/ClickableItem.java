/*
 * A list item that, when bound, hands itself to an optional callback. Each instance takes a fresh
 * id from IdGenerator.
 */
package app.di;

import android.view.View;
import app.ItemInfo;
import kotlin.jvm.functions.Function1;

public final class ClickableItem extends TextItem2 {
    public final Function1<ClickableItem, UnitValue> callback;

    public ClickableItem(ItemInfo itemData, Dimension dimension, Function1<ClickableItem, UnitValue> callback) {
        super(0, itemData, IdGenerator.nextId(), dimension);
        this.callback = callback;
    }

    /**
     * The action callback, holder and view are not used; binding only runs the callback with this
     * item, and a null callback makes binding do nothing.
     */
    @Override // app.di.TextItem2
    public final void bindView(ActionCallback actionCallback, ItemViewHolder bindingContext, View view) {
        Function1<ClickableItem, UnitValue> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this);
        }
    }
}
