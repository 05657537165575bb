/*
 * Immutable pairing of a label string with an integer count.
 */
package app.di;

public final class LabelCount {
  public final String label;

  public final int count;

  public LabelCount(String label, int count) {
    this.label = label;
    this.count = count;
  }
}
