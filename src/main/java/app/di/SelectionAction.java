/*
 * Two-argument callback that acts on a choice from a SelectionSheet. A null value deactivates the
 * view model's stats source. A value of 5, 6 or 7 launches a MessageInsertJob in the view model's
 * scope, carrying timeoutMillis and that value.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class SelectionAction extends Lambda implements Function2 {
  public final DialogHost2 viewModel;
  public final long timeoutMillis;
  public SelectionAction(DialogHost2 viewModel, long timeoutMillis) {
    super(2);
    this.viewModel = viewModel;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    dralalio.launcher.dialog.SelectionSheet p = (dralalio.launcher.dialog.SelectionSheet) p1;
    Integer seconds = (Integer) p2;
    DialogHost2 viewModel = this.viewModel;
    long timeoutMillis = this.timeoutMillis;
    if (seconds == null) {
      viewModel.statsSource.setActive(false);
    } else {
      // Any other non-null value throws IllegalArgumentException before anything is launched.
      if (!PackageSets.setOf(new Integer[] { 5, 6, 7 }).contains(seconds)) {
        throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
        CoroutineBuilders.launch(viewModel.scope, null, new MessageInsertJob(timeoutMillis, seconds, viewModel, null), 3);
      }
    }
    return Unit.INSTANCE;
  }
}
