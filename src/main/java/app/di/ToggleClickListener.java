/*
 * Handles a click on the first-start dialog's toggle: it marks the shared owner busy and records
 * confirmation in the view model, then either finishes setup at once or launches a task to finish
 * it.
 */
package app.di;

import android.view.View;

/** Listener for ToggleClick. */
public final class ToggleClickListener implements View.OnClickListener {
  public final DialogOwner holder;
  public final FirstStartDialog presenter;

  public ToggleClickListener(DialogOwner holder, FirstStartDialog presenter) {
    this.holder = holder;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v) {
    DialogOwner holder = this.holder;
    // The busy flag on the shared owner turns any later click into a no-op, and nothing here ever
    // clears it.
    if (!holder.busy) {
      holder.busy = true;
      FirstStartDialog presenter = this.presenter;
      FirstStartViewModel viewModel = presenter.viewModel;
      viewModel.confirmed = true;
      viewModel.primaryFlag.update(true);
      viewModel.secondaryFlag.setFlag(true);
      if (ValueChecks.areEqual(viewModel.readyState.getValue(), Boolean.TRUE)) {
        presenter.finishSetup();
      } else {
        FirstStartLaunchTask task = new FirstStartLaunchTask(presenter, null);
        CoroutineLauncher.launch(presenter.scope, null, task, 3);
      }
    }
  }
}
