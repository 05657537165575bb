/*
 * Interface for objects that expose a CharSequence label through getLabel.
 */
package app.di;

public interface Labeled {
    CharSequence getLabel();
}
