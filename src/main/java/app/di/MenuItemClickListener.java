/*
 * Forwards toolbar clicks to the window callback as a selection of one fixed menu item.
 */
package app.di;

import android.view.View;
import android.view.Window;

public final class MenuItemClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.DN6ZtmAkkfRECtcZoVRTBwHhcNrch toolbar;
    public final ToolbarMenuItem menuItem;

    public MenuItemClickListener(androidx.appcompat.widget.DN6ZtmAkkfRECtcZoVRTBwHhcNrch toolbar) {
        this.toolbar = toolbar;
        // The menu item is built once, from the toolbar's context and dQhdjV3Je2aWLYdD8Kki2fE, and
        // reused on every click.
        this.menuItem = new ToolbarMenuItem(toolbar.gUNO9DS7SDgtntNwpt47uaEK.getContext(),
                toolbar.dQhdjV3Je2aWLYdD8Kki2fE);
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.DN6ZtmAkkfRECtcZoVRTBwHhcNrch toolbar = this.toolbar;
        Window.Callback callback = toolbar.WD1tTu0ac1x51p1sqge;
        // Clicks are ignored when there is no callback or while HKo6AYOcs4wwYRrj0TgW97AyI is
        // false.
        if (callback != null && toolbar.HKo6AYOcs4wwYRrj0TgW97AyI) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
