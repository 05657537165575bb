/*
 * Single-method contract for anything that reports a name as a String.
 */
package app.di;

public interface NamedValue2 {
    String getName();
}
