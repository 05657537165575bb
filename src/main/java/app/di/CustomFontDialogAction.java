/*
 * One-argument callback that fills in a DialogBuilder for adding a custom font: content text,
 * cancelable, a help link title with a summary, and a null custom view. If the manager's app state
 * reports getFontState() as true, it adds a button bound to a ViewClickAction. Otherwise it sets
 * the manager's resolver as the primary action.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomFontDialogAction extends Lambda implements Function1 {
   public final FontManager fontManager;

   public CustomFontDialogAction(FontManager fontManager) {
      super(1);
      this.fontManager = fontManager;
   }

   @Override
   public final Object invoke(Object arg) {
      DialogBuilder builder = (DialogBuilder)arg;
      builder.setContentRes(R.string.font_add_custom_font);
      builder.setCancelable(true);
      // The first argument is a help article address; the resource is the summary text.
      builder.setTitleColor("https://help.app.example/article/79-custom-fonts", R.string.font_add_custom_font_summary);
      FontManager manager = this.fontManager;
      // Chooses between an explicit button and the resolver as the primary action, so only one of
      // the two is ever configured.
      if (manager.appState.isFontSelected()) {
         builder.addButton(builder.getContext().getText(R.string.font_add_custom_font_button), true, new ViewClickAction(manager));
      } else {
         builder.setActionRunner(manager.resolver, true);
      }

      builder.setCustomView(null);
      return Unit.INSTANCE;
   }
}
