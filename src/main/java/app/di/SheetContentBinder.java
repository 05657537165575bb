/*
 * Fills in a bottom-sheet dialog's content view once the view exists. The header text and icon
 * start fully transparent, and the dots color and shape choices are removed from the layout. A
 * ThumbnailLoader is then started on the dialog's work scope, with those two views, the settings
 * and an IconDecoder built from the dialog's activity.
 */
package app.di;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.ui.LauncherBaseActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class SheetContentBinder extends BaseLambda implements BiCallback {
    public final LauncherDialogs settings;

    public SheetContentBinder(LauncherDialogs settings) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any dialog other than a SimpleSheetDialog fails this cast with ClassCastException.
        BaseDialog dialog = (SimpleSheetDialog) first;
        View view = (View) second;
        TextView title = (TextView)view.findViewById(R.id.header_text_view);
        ImageView icon = (ImageView)view.findViewById(R.id.icon_image_view);

        MaterialButtonToggleGroup colorButtons = (MaterialButtonToggleGroup)view.findViewById(R.id.dots_color_button_group);
        MaterialButtonToggleGroup shapeButtons = (MaterialButtonToggleGroup)view.findViewById(R.id.dots_shape_button_group);
        // Alpha 0 hides the views but keeps their layout space, unlike GONE.
        title.setAlpha(0.0F);
        icon.setAlpha(0.0F);
        // The ObjectRef holder passes the decoder to the loader by reference.
        ObjectRef iconDecoder = new ObjectRef();
        LauncherBaseActivity ctx = dialog.context;
        SharedPreferences prefs = this.settings.prefs;
        iconDecoder.element = new IconDecoder(ctx, this.settings.dialogs);
        // Color and shape choices are not offered in this sheet
        view.findViewById(R.id.dots_color_title).setVisibility(8);
        // The value 8 is View.GONE, so these views take no space.
        colorButtons.setVisibility(8);
        view.findViewById(R.id.dots_shape_title).setVisibility(8);
        shapeButtons.setVisibility(8);
        CoroutineLauncher.launch(dialog.workScope, null, new ThumbnailLoader(title, icon, this.settings, iconDecoder, null), 3);
        return UnitValue.INSTANCE;
    }
}
