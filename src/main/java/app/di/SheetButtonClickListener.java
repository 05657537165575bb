package app.di;

import android.view.View;

/**
 * A simple sheet's button (SimpleSheetView.ButtonConfig): its callback gets the sheet and the
 * button. (ButtonClickListener is the resize dialog's, another class.)
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final SimpleSheetView.ButtonConfig config;
    public final SimpleSheetView sheet;
    public final View button;

    public SheetButtonClickListener(SimpleSheetView.ButtonConfig config, SimpleSheetView sheet, View button) {
        this.config = config;
        this.sheet = sheet;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        config.onClick.invoke(sheet, button);
    }
}
