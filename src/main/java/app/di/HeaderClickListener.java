package app.di;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


import android.view.View;

public final class HeaderClickListener extends Lambda implements Function2 {
  public final View view;

  public HeaderClickListener(View view) {
    super(2);
    this.view = view;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The header row is the second argument; a null onClick makes the click a no-op.
    Function1 onClick = ((TileSheetAdapter.Companion) obj2).onClick;
    if (onClick != null) {
      onClick.invoke(this.view);
    }
    return Unit.INSTANCE;
  }
}
