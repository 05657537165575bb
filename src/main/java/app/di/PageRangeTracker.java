/*
 * Turns an integer page index into a pair of adjacent pages and a fractional offset. The pair and
 * offset are reported through onPageScrolled. refreshPage is then called for pages that left the
 * visible pair since the last accepted call. firstVisible and lastVisible hold the previous pair
 * and start at -1, which marks that no pair has been seen yet.
 */
package app.di;

/**
 * A utility class which keeps track of a range of visible pages and notifies the interested party
 * when those pages should be refreshed.
 */
public abstract class PageRangeTracker {
  public int firstVisible = -1;
  public int lastVisible = -1;

  /**
   * Total number of pages
   *
   * @return The number of pages
   */
  public abstract int getPageCount();

  /**
   * Callback for the two pages around the current position
   *
   * @param position Fraction of the way from the first page to the second, in [0,1)
   * @param positionOffset Index of the first page
   * @param positionOffsetPixels Index of the second page
   */
  public abstract void onPageScrolled(float position, int positionOffset, int positionOffsetPixels);

  /** Callback for refreshing a page */
  public abstract void refreshPage();

  public final void setCurrentPage(int currentPage) {
    // The last page is nudged just below its index so it pairs with the page before it. For
    // example, with 5 pages, index 4 becomes 3.9999, giving pages 3 and 4 with offset about
    // 0.9999, while index 2 gives pages 2 and 3 with offset 0.
    float lastPage = this.getPageCount() - 1;
    boolean isLastPage = currentPage + 0.0F == lastPage;
    float currentPageAdjusted;

    if (isLastPage) {
      currentPageAdjusted = (float)currentPage - 0.0001F;
    } else {
      currentPageAdjusted = currentPage + 0.0F;
    }

    int firstVisible = (int)currentPageAdjusted;
    int lastVisible = firstVisible + 1;

    // An out-of-range pair is dropped and the stored pair stays unchanged. With a single page,
    // index 0 becomes -0.0001, truncates to 0, and pairs 0 with 1, which exceeds lastPage 0.
    if (!(firstVisible < 0 | lastVisible > lastPage)) {
      this.onPageScrolled(currentPageAdjusted % 1, firstVisible, lastVisible);
      // The first accepted call only records the pair and refreshes nothing.
      if (this.firstVisible != -1) {
        if (firstVisible > this.firstVisible) {
          // Moving forward calls refreshPage once per element of the range from the old first page
          // toward the new one. refreshPage takes no index, so only the number of calls matters.
          IntRange range = CursorUtil.until(this.firstVisible, firstVisible);
          IntProgressionIterator iterator = range.iterator();
          while (iterator.hasNext) {
            iterator.nextInt();
            this.refreshPage();
          }
        }

        // Moving backward calls refreshPage once up front and then once per element of the range
        // after the new last page up to the old one.
        if (lastVisible < this.lastVisible) {
          this.refreshPage();
          IntRange range = new IntRange(lastVisible + 1, this.lastVisible);
          IntProgressionIterator iterator = range.iterator();
          while (iterator.hasNext) {
            iterator.nextInt();
            this.refreshPage();
          }
        }
      }

      this.firstVisible = firstVisible;
      this.lastVisible = lastVisible;
    }
  }
}
