/*
 * Applies a Boolean setting to the home activity's scrollbar controller, redrawing the scrollbar
 * only when the touch flag changes.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import dralalio.launcher.ui.HomeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Applies a changed setting value to the activity's scrollbar and redraws it.
 */
public final class SettingToggleAction extends Lambda implements Function1 {
   public final HomeActivity activity;

   public SettingToggleAction(HomeActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean state = (Boolean) value;
      // A null value leaves the controller untouched.
      if (state != null) {
         SettingsState controller = this.activity.getScrollbarController();
         boolean v = state.booleanValue();
         // Repeating the current value skips the redraw; for example, true while isTouchActive is
         // already true does nothing.
         if (controller.isTouchActive != v) {
            controller.isTouchActive = v;
            // The flag is updated and visibility recomputed before invalidate, so the redraw
            // reflects the new state.
            controller.updateVisibility();
            controller.scrollbarView.invalidate();
         }
      }

      return Unit.INSTANCE;
   }
}
