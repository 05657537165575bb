/*
 * Click callback for a header row: it forwards the captured view to the row's optional onClick
 * handler and returns VoidResult.INSTANCE.
 */
package app.di;

import android.view.View;

import app.di.tilesheet.UnaryFunction;
import shared.LambdaBase;

public final class HeaderClickListener extends LambdaBase implements BinaryFunction {
  public final View view;

  public HeaderClickListener(View view) {
    super(2);
    this.view = view;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument must be a TileSheetAdapter.Companion row, otherwise this cast throws
    // ClassCastException; the first argument is ignored.
    UnaryFunction onClick = ((TileSheetAdapter.Companion) obj2).onClick;
    if (onClick != null) {
      onClick.invoke(this.view);
    }
    return VoidResult.INSTANCE;
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    return invoke(obj, obj2);
  }
}
