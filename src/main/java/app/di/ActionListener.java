/*
 * Callback contract for hide and show events, with a shared no-op instance as the default.
 */
package app.di;

public interface ActionListener {
    public static final NoOpListener DEFAULT = new NoOpListener();

    void onHide();

    void onShow();
}
