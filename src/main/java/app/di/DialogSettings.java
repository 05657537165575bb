/*
 * Shared two-argument callback that fills the header of a SimpleSheetDialog from its inflated
 * view. It sets the launcher icon and the app name, then launches a DelayedSwitchCheck coroutine
 * in the dialog's workScope. It returns Unit, so callers get nothing beyond these side effects.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.ui.LauncherBaseActivity;

public final class DialogSettings extends Lambda<Unit> implements Function2<SimpleSheetDialog, View, Unit> {
    public static final DialogSettings instance = new DialogSettings();
    /** The same binder under the name the enable-setting dialog (DialogEnableSettingLambda) gives it. */
    public static final DialogSettings contentBinder = instance;

    public DialogSettings() {
        super(2);
    }

    @Override
    public final Unit invoke(SimpleSheetDialog dialogArg, View viewArg) {
        // The arguments must be a SimpleSheetDialog and a View; anything else fails with a
        // ClassCastException.
        BaseDialog dialog = (SimpleSheetDialog) dialogArg;
        View view = (View) viewArg;
        Drawable icon;
        LauncherBaseActivity context = dialog.context;
        boolean isAtLeastO = BuildFlags.isAtLeastO;
        // From Android O the icon is assembled as an AdaptiveIconDrawable over a solid
        // niagara_ocean background; older releases lack that class and use the ic_launcher mipmap
        // instead.
        if (isAtLeastO) {
            ColorDrawable background = new ColorDrawable(ContextCompat.
                    getColor(context, R.color.niagara_ocean));
            Drawable foreground = ContextCompat.getDrawable(context,
                    R.drawable.ic_launcher_foreground);
            icon = new AdaptiveIconDrawable(background, foreground);
        } else {
            // (R8 had inlined ContextCompat.getDrawable here, with a read of its private lock)
            icon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
        }
        ImageView iconImage = view.findViewById(R.id.icon_image_view);
        iconImage.setImageDrawable(icon);

        TextView appNameText = view.findViewById(R.id.header_text_view);
        appNameText.setText(R.string.niagara_launcher);

        DelayedSwitchCheck switchCheck = new DelayedSwitchCheck(view);
        // Launching in the dialog's workScope returns at once, so the header is bound without
        // waiting for the check.
        CoreSystemAliasesKt.launchIn(switchCheck, dialog.workScope);

        return Unit.INSTANCE;
    }
}
