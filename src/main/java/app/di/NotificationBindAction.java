/*
 * Binds a notification preview into a sheet dialog's layout. It finds the header, message, icon
 * and arrow views under R.id.content_wrapper and sets their starting state. It then launches
 * NotificationPreviewBinder in the dialog's coroutine scope, passing it those views and the
 * notification.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;
import dralalio.launcher.notification.NotificationAccessHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NotificationBindAction extends Lambda implements Function2 {

    public final NotificationAccessHelper notification;

    public NotificationBindAction(NotificationAccessHelper notification) {
        super(2);
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object dialog, Object root) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialog;
        ViewGroup wrapper = (ViewGroup) ((View) root).findViewById(R.id.content_wrapper);
        TextView titleText = wrapper.findViewById(R.id.header_text_view);
        AppCompatTextView messageText = wrapper.findViewById(R.id.content_text_view);
        ImageView iconView = wrapper.findViewById(R.id.icon_image_view);
        View arrowView = wrapper.findViewById(R.id.expand_arrow);
        // The wrapper starts fully transparent, and the message and arrow are removed from layout,
        // before the binder that holds these views is launched.
        wrapper.setAlpha(0f);
        messageText.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
        CoroutineBuilders.launch(simpleSheetDialog.scope, null, new NotificationPreviewBinder(notification, iconView, titleText, wrapper, simpleSheetDialog, messageText, arrowView, null), 3);
        return UnitValue.INSTANCE;
    }
}
