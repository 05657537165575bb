package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.ActivityInfoResolver;
import app.di.ActivityScopeProvider;
import app.di.AppRepository;
import app.di.BuildersKt;
import app.di.Function2;
import app.di.LambdaBase;
import app.di.PinnedShortcutRequest;
import app.di.ShortcutEntity;
import app.di.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class ShortcutItemBinder extends LambdaBase implements Function2 {
   public final AddItemActivity activity;

   public ShortcutItemBinder(AddItemActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object dialogArg, Object viewArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
      View view = (View) viewArg;
      AppCompatImageView iconView = (AppCompatImageView) view.findViewById(dralalio.launcher.R.id.icon_image_view);
      TextView contentView = (TextView) view.findViewById(dralalio.launcher.R.id.content_text_view);
      AddItemActivity activity = this.activity;
      LauncherApps.PinItemRequest request = activity.pinItemRequest;
      PinnedShortcutRequest shortcutRequest = new PinnedShortcutRequest((AppRepository) activity.repository$delegate.getValue(),
            (ActivityInfoResolver) activity.activityInfoResolver$delegate.getValue(), request.getShortcutInfo());
      contentView.setText(ShortcutEntity.labelFormatter.format(shortcutRequest));
      BuildersKt.launch(ActivityScopeProvider.scopeOf(activity), null,
            new PinShortcutLoader(iconView, activity, shortcutRequest, null), 3);
      return Unit.INSTANCE;
   }
}
