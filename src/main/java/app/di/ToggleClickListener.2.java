/*
 * Click listener that switches the given picker between modes 2 and 1 on each tap.
 */
package app.di;

import android.view.View;

import com.google.android.material.datepicker.DN6ZtmAkkfRECtcZoVRTBwHhcNrch;

public final class ToggleClickListener implements View.OnClickListener {
    public final DN6ZtmAkkfRECtcZoVRTBwHhcNrch picker;

    public ToggleClickListener(DN6ZtmAkkfRECtcZoVRTBwHhcNrch picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // Switches between the two selector modes
        if (this.picker.pBILAw7kEN4pvICQKdX7WOdLYA == 2) {
            this.picker.oacoA39znJQLJy8wLl3(1);
        } else if (this.picker.pBILAw7kEN4pvICQKdX7WOdLYA == 1) {
            this.picker.oacoA39znJQLJy8wLl3(2);
        }
    }
}
