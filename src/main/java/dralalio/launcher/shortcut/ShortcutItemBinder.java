/*
 * Two-argument view binder that fills the sheet dialog's preview for a pinned-shortcut request. It
 * finds the icon and text views in the given view and wraps the request's ShortcutInfo with the
 * user-handle and activity-info helpers in a PinnedShortcutRequest. It then sets the label at once
 * and loads the icon asynchronously through PinShortcutLoader. The dialog argument is unused.
 */
package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import app.di.ActivityInfoResolver;
import app.di.UserHandleHelper;
import app.di.PinnedShortcutRequest;
import app.di.ShortcutEntity;

import dralalio.launcher.dialog.SimpleSheetDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShortcutItemBinder extends Lambda implements Function2 {
   public final AddItemActivity activity;

   public ShortcutItemBinder(AddItemActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object viewArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      View view = (View) viewArg;
      // Both ids must be present in the inflated layout, because findViewById returns null for a
      // missing id.
      AppCompatImageView iconView = (AppCompatImageView) view.findViewById(dralalio.launcher.R.id.icon_image_view);
      TextView contentView = (TextView) view.findViewById(dralalio.launcher.R.id.content_text_view);
      AddItemActivity activity = this.activity;
      LauncherApps.PinItemRequest request = activity.pinItemRequest;
      // lazyProvider4 and lazyProvider8 are cast to UserHandleHelper and ActivityInfoResolver;
      // each Lazy creates its value on first getValue.
      PinnedShortcutRequest shortcutRequest = new PinnedShortcutRequest((UserHandleHelper) activity.lazyProvider4.getValue(),
            (ActivityInfoResolver) activity.lazyProvider8.getValue(), request.getShortcutInfo());
      // The label is set on the calling thread, so the text shows before the icon arrives.
      contentView.setText(ShortcutEntity.Labels.resolveLabel(shortcutRequest));
      // The lifecycle scope cancels the icon load when the activity is destroyed, so the loader
      // stops with the screen.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new PinShortcutLoader(iconView, activity, shortcutRequest).load(continuation));
      return Unit.INSTANCE;
   }
}
