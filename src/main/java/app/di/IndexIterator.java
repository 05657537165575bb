/*
 * Walks an IndexableSource by calling get with an index that starts at 0 and stops at size.
 */
package app.di;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator
  implements Iterator {
  public final IndexableSource owner;
  public int index;

  public IndexIterator(IndexableSource owner) {
    this.owner = owner;
    this.index = 0;
  }

  @Override
  public boolean hasNext() {
    // size is read on every call, so items added to the owner during iteration are still visited.
    return this.index < this.owner.size();
  }

  @Override
  public Object next() {
    if (this.index >= this.owner.size()) {
      throw new NoSuchElementException(MessageFormatter.format("Out of bounds index: ", this.index));
    }
    // The index advances as the argument is evaluated, before get runs.
    return this.owner.get(this.index++);
  }
}
