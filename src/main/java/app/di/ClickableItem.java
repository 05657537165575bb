package app.di;

import android.view.View;

public final class ClickableItem extends TextItem2 {
    public final Function1<ClickableItem, UnitValue> callback;

    public ClickableItem(ItemData itemData, Dimension dimension, ItemClickListener callback) {
        super(0, itemData, IdGenerator.nextId(), dimension);
        this.callback = callback;
    }

    @Override // app.di.TextItem2
    public final void bindView(ActionCallback actionCallback, BindingContext bindingContext, View view) {
        Function1<ClickableItem, UnitValue> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this);
        }
    }
}
