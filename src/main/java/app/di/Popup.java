/*
 * A contract for a popup: check whether it is showing, show or dismiss it, and expose its layout.
 */
package app.di;

public interface Popup {
    public boolean isShowing();

    public void show();

    public PopupLayout getLayout();

    public void dismiss();
}
