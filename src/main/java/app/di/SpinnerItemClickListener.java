/*
 * Handles a click in a spinner view's popup list. It resolves the chosen item and reports it as
 * selected. It then forwards the click to the view's own item-click listener and finally dismisses
 * the popup.
 */
package app.di;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpinnerView popup;

    public SpinnerItemClickListener(SpinnerView spinnerView) {
        this.popup = spinnerView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SpinnerView spinnerView = this.popup;
        // A negative position means no row was clicked. The item then falls back to the popup
        // spinner's current selection, or null when the popup is closed.
        Object selectedItem = position < 0 ? spinnerView.popup.isShowing() ? spinnerView.popup.spinner.getSelectedItem() : null : spinnerView.getAdapter().getItem(position);
        SpinnerView.notifyItemSelected(spinnerView, selectedItem);
        AdapterView.OnItemClickListener onItemClickListener = spinnerView.getOnItemClickListener();
        if (onItemClickListener != null) {
            // With no view or a negative position, the listener gets the popup's selected view,
            // position and id. When the popup is hidden, it gets null, -1 and Long.MIN_VALUE
            // instead.
            if (view == null || position < 0) {
                view = spinnerView.popup.isShowing() ? spinnerView.popup.spinner.getSelectedView() : null;
                position = spinnerView.popup.isShowing() ? spinnerView.popup.spinner.getSelectedItemPosition() : -1;
                id = spinnerView.popup.isShowing() ? spinnerView.popup.spinner.getSelectedItemId() : Long.MIN_VALUE;
            }
            onItemClickListener.onItemClick(spinnerView.popup.spinner, view, position, id);
        }
        // Dismissal comes last, so the popup-state reads above still see the popup as it was when
        // clicked.
        spinnerView.popup.dismiss();
    }
}
