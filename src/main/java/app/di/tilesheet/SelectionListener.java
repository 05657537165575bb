package app.di.tilesheet;

import android.view.View;

import app.HomePresenter;
import app.di.TileSheetAdapter;

/**
 * The tap on the tile sheet's pen placeholder (TileSheetAdapter.updateItems: no suggested icons, the icon assistant
 * off): the icon assistant's dialog over [owner], where it is turned on.
 */
public final class SelectionListener implements View.OnClickListener {
    public final TileSheetAdapter adapter;
    public final HomePresenter owner;

    public SelectionListener(TileSheetAdapter adapter, HomePresenter owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        adapter.selection.showIconAssistantDialog(owner);
    }
}
