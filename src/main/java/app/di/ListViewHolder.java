/*
 * Keeps a typed reference to the ListView that is also handed to the base holder.
 */
package app.di;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
  public final ListView listView;

  public ListViewHolder(ListView listView) {
    super(listView);
    this.listView = listView;
  }
}
