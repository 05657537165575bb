/*
 * Single-method callback whose performAction takes no arguments and returns nothing.
 */
package app.di;

public interface OnActionListener {
    void performAction();
}
