/*
 * Two-argument callback that saves a toggle's checked state under the SHOW_CLOCK key in the
 * helper's preferences; it ignores the view argument.
 */
package app.di;

import android.view.View;

/** Stores the checked state as the SHOW_CLOCK preference. */
public final class ShowClockSettingAction extends LambdaBase implements TwoArgFunction {
  public final NotificationHelper model;

  public ShowClockSettingAction(NotificationHelper model) {
    super(2);
    this.model = model;
  }

  @Override
  public final Object apply(Object p1, Object p2) {
    View view = (View) p1;
    // Unboxing throws if the second argument is null.
    boolean isChecked = (Boolean) p2;

    PreferenceUtils.saveBoolean(model.prefs, "dralalio.launcher.key.SHOW_CLOCK", isChecked);

    return EmptyResult.INSTANCE;
  }
}
