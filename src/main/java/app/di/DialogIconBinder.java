/*
 * Binds a sheet dialog's content view when invoked with the dialog and its view. It sets the
 * content text from the label of the held ItemSource2 and the icon view's image from the held
 * drawable, then returns Unit. The dialog argument is cast but not otherwise used.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DialogIconBinder extends Lambda implements Function2 {

    public final IconPackDescriptor text;
    public final Drawable icon;

    public DialogIconBinder(IconPackDescriptor text, Drawable icon) {
        super(2);
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object dialogArg, Object viewArg) {
        dralalio.launcher.dialog.SimpleSheetDialog dialog = (dralalio.launcher.dialog.SimpleSheetDialog) dialogArg;
        View view = (View) viewArg;
        AppCompatImageView iconView = view.findViewById(R.id.icon_image_view);
        ((TextView)view.findViewById(R.id.content_text_view)).setText(this.text.label);
        iconView.setImageDrawable(this.icon);
        return Unit.INSTANCE;
    }
}
