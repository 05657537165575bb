/*
 * Keeps an alert list's header and footer scroll indicators in step with the list by passing every
 * scroll callback to AlertController.manageScrollIndicators.
 */
package app.di;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

/** Scroll listener which updates the scroll indicators of an alert's list. */
public final class ScrollSyncListener implements AbsListView.OnScrollListener {
  public final View listHeader;
  public final View listFooter;

  public ScrollSyncListener(View listHeader, View listFooter) {
    this.listHeader = listHeader;
    this.listFooter = listFooter;
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {}

  @Override
  public final void onScroll(AbsListView view, int first, int visible, int total) {
    AlertController.manageScrollIndicators(view, listHeader, listFooter);
  }
}
