/*
 * Callback that applies a TintSpec to the home activity. It sets the background tint view colour,
 * then the scrollbar handle colours, then tints the floating button through FabTintBinder. A null
 * spec changes nothing, and Unit is returned either way.
 */
package app.di;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.jvm.functions.Function1;
import shared.LambdaBase;
import kotlin.Unit;

public final class ThemeColorUpdater extends LambdaBase implements Function1 {
    public final HomeActivity activity;
    public final FabTintBinder updater;

    public ThemeColorUpdater(HomeActivity activity, FabTintBinder updater) {
        super(1);
        this.activity = activity;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object o) {
        TintSpec spec = (TintSpec) o;
        BackgroundTintView tintView;
        if (spec != null) {
            tintView = this.activity.backgroundTintView;
            if (tintView == null) {
                tintView = null;
            }

            tintView.setBackgroundColor(spec.backgroundColor);
            ScrollbarHandle handle = this.activity.getAppsRepository().scrollbarHandle;
            // textColor is stored in handle.tint and later set on the handle's text paint.
            int b = handle.tint = spec.textColor;
            int c = spec.tintColor;
            // On newer platforms the handle background is tinted through a tint list; otherwise
            // its drawable is multiplied by the colour with a colour filter.
            if (BuildFlags.isAtLeastLollipopMr1) {
                handle.setBackgroundTintList(ColorStateList.valueOf(c));
            } else {
                handle.getBackground().setColorFilter(c, PorterDuff.Mode.MULTIPLY);
            }

            handle.textPaint.setColor(b);
            // Redraws the handle so the new text and background colours show.
            handle.invalidate();
            FloatingActionButton fab = this.activity.fab;
            if (fab == null) {
                fab = null;
            }

            this.updater.applyTint(fab, spec);
        }
        return Unit.INSTANCE;
    }
}
