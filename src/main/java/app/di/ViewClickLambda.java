/*
 * Adapts a one-argument callback so that it launches a ViewActionCoroutine for the listener inside
 * the given launcher activity's scope.
 */
package app.di;

public final class ViewClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final dralalio.launcher.ui.LauncherBaseActivity baseActivity;

  public final ViewActionListener listener;

  public ViewClickLambda(dralalio.launcher.ui.LauncherBaseActivity baseActivity, ViewActionListener listener) {
    super(1);
    this.baseActivity = baseActivity;
    this.listener = listener;
  }

  // Runs the listener's action in the activity's coroutine scope when the view is clicked.
  @Override
  public final Object invoke(Object view) {
    CoroutineLauncher.launch(ActivityScopeProvider.getScope(this.baseActivity), null,
        new ViewActionCoroutine(this.listener, null), 3);
    // The view argument is ignored, and the unit singleton fills the function's Object result.
    return UnitValue.INSTANCE;
  }
}
