package dralalio.launcher.shortcut;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.ActivityScopeProvider;
import app.di.BuildersKt;
import app.di.Function2;
import app.di.LambdaBase;
import app.di.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class ShortcutWidgetBinder extends LambdaBase implements Function2 {
   public final AddItemActivity activity;

   public ShortcutWidgetBinder(AddItemActivity activity) {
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
      AppWidgetProviderInfo providerInfo = request.getAppWidgetProviderInfo(activity);
      BuildersKt.launch(ActivityScopeProvider.scopeOf(activity), null,
            new AppWidgetPreviewLoader(iconView, contentView, this.activity, providerInfo, null), 3);
      return Unit.INSTANCE;
   }
}
