/*
 * Runnable that completes a SettableResult from a ResultTask: it cancels the result if the task's
 * value is a CancelledState, and otherwise sets the response value.
 */
package app.di;

public final class ResultDelivery implements Runnable {
  public final ResultTask task;
  public final SettableResult future;

  public ResultDelivery(ResultTask task, SettableResult future) {
    this.task = task;
    this.future = future;
  }

  @Override public final void run() {
    ResultTask task = this.task;
    SettableResult settable = this.future;
    if (!(task.task.value instanceof SurveyDialogs.CancelledState)) {
      settable.set(task.response.getValue());
    } else {
      settable.cancel(true);
    }
  }
}
