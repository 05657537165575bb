/*
 * Binds a fixed drawable into the large image view of a sheet dialog's content; the dialog
 * argument is only cast, and the lookup runs against the content view passed in.
 */
package dralalio.launcher.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;


import dralalio.launcher.R;

public final class LargeImageBinder extends Lambda implements Function2 {
    public final Drawable drawable;

    public LargeImageBinder(Drawable drawable) {
        super(2);
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object dialogObject, Object contentObject) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) dialogObject;
        View content = (View) contentObject;
        // findViewById returns null when the content has no view with this id, so the next line
        // would throw.
        ImageView imageView = (ImageView) content.findViewById(R.id.large_image_view);
        imageView.setImageDrawable(this.drawable);
        return Unit.INSTANCE;
    }
}
