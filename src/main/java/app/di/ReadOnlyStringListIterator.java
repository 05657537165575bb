/*
 * Read-only ListIterator over a StringList's items that forwards navigation to the delegate and
 * rejects every change.
 */
package app.di;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator {
  public ReadOnlyStringListIterator(StringList name, int start) {
    // Starts at start, so a first next() returns the element at that index.
    this.delegate = name.items.listIterator(start);
  }

  @Override
  public final void add(Object e) {
    // The cast runs before the throw, so a non-String argument raises ClassCastException rather
    // than UnsupportedOperationException.
    String string = (String) e;
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final boolean hasPrevious() {
    return this.delegate.hasPrevious();
  }

  @Override
  public final Object next() {
    // An element that is not a String raises ClassCastException here.
    return (String) this.delegate.next();
  }

  @Override
  public final int nextIndex() {
    return this.delegate.nextIndex();
  }

  @Override
  public final Object previous() {
    return (String) this.delegate.previous();
  }

  @Override
  public final int previousIndex() {
    return this.delegate.previousIndex();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object e) {
    // As in add, a non-String argument fails on the cast first.
    String string = (String) e;
    throw new UnsupportedOperationException();
  }

  public final ListIterator delegate;
}
