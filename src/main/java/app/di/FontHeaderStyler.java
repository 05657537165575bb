/*
 * Two-argument callback that styles a sheet dialog's header text: it sets the Josefin Sans
 * typeface obtained from the font manager and starts the header fully transparent. It then
 * launches a TypewriterLoop coroutine in the dialog's own scope with the default interpolator, and
 * returns the unit value.
 */
package app.di;

import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FontHeaderStyler extends Lambda implements BinaryFunction {
   public final FontManager settings;

   public FontHeaderStyler(FontManager settings) {
      // 2 is the arity of this function object, matching the two arguments that apply receives.
      super(2);
      this.settings = settings;
   }

   @Override
   public final Object apply(Object dialogArg, Object viewArg) {
      SimpleSheetDialog dialog = (SimpleSheetDialog)dialogArg;
      TextView headerView = (TextView)((View)viewArg).findViewById(R.id.header_text_view);
      Interpolator2 interpolator = Interpolators.DEFAULT;
      headerView.setTypeface(this.settings.getTypeface(R.font.josefin_sans));
      // Alpha starts at 0, so the header is invisible until the launched loop changes it.
      headerView.setAlpha(0.0F);
      // The loop runs in dialog.coroutineScope, so its lifetime follows the dialog's scope.
      CoroutineBuilders.launch(dialog.coroutineScope, null, new TypewriterLoop(dialog, headerView, interpolator, this.settings, null), 3);
      return Unit.INSTANCE;
   }
}
