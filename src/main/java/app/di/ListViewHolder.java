/*
 * Keeps a typed reference to the ListView that is also handed to the base holder.
 */
package app.di;

import android.widget.ListView;

public final class ListViewHolder extends ViewHolderBase {
  public final ListView listView;

  public ListViewHolder(ListView listView) {
    super(listView);
    this.listView = listView;
  }
}
