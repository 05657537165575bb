/*
 * Two-argument callback that ignores its View and Boolean inputs, dispatches a DialogStateAction
 * built from 0 and the holder to that holder's store, and returns Unit.
 */
package app.di;

import android.view.View;

public final class ShowDialogAction
 extends LambdaBase
 implements Function2 {
  public final DialogStateHolder callback;

  public ShowDialogAction(DialogStateHolder dialogStateHolder) {
    // Passes an arity of 2 to match the two parameters of invoke.
    super(2);
    this.callback = dialogStateHolder;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    View view = (View) o;
    ((Boolean) o1).booleanValue();
    DialogStateHolder dialogStateHolder = this.callback;
    dialogStateHolder.getClass();
    DialogStateAction action = new DialogStateAction(0, dialogStateHolder);
    dialogStateHolder.store.dispatch(action);
    return Unit.INSTANCE;
  }
}
