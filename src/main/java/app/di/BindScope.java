/*
 * Abstract binder that takes a single view or an iterator of items and reports through a
 * ResultCallback.
 */
package app.di;

import android.view.View;

import java.util.Iterator;
import kotlin.Unit;

public abstract class BindScope<T> {
  public abstract void bind(View view, ResultCallback completion);

  public abstract Object bindItems(Iterator<? extends T> iter,
      ResultCallback<? super Unit> completion);
}
