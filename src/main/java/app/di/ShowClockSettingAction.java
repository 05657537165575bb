/*
 * Two-argument callback that saves a toggle's checked state under the SHOW_CLOCK key in the
 * helper's preferences; it ignores the view argument.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


import android.view.View;

/** Stores the checked state as the SHOW_CLOCK preference. */
public final class ShowClockSettingAction extends Lambda implements Function2 {
  public final NotificationHelper model;

  public ShowClockSettingAction(NotificationHelper model) {
    super(2);
    this.model = model;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    View view = (View) p1;
    // Unboxing throws if the second argument is null.
    boolean isChecked = (Boolean) p2;

    PreferenceUtils.saveBoolean(model.preferences, "dralalio.launcher.key.SHOW_CLOCK", isChecked);

    return Unit.INSTANCE;
  }
}
