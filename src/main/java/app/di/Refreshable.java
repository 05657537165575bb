package app.di;

/** An interface that can be implemented for objects that can be updated. */
public interface Refreshable {
  /** Update the object. */
  void refresh();
}
