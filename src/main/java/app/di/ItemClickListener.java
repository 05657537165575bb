/*
 * Forwards a click to the presenter's handler, passing the item and text view captured at
 * construction; the clicked view itself is ignored.
 */
package app.di;

import android.view.View;
import android.widget.TextView;

public final class ItemClickListener implements View.OnClickListener {
    public final Item     item;
    public final Item.Presenter presenter;
    public final TextView textView;

    public ItemClickListener(Item.Presenter presenter, Item item, TextView textView) {

        this.presenter = presenter;
        this.item      = item;
        this.textView  = textView;
    }

    @Override
    public final void onClick(View view) {
        presenter.handler.invoke(item, textView);
    }
}
