/*
 * Callback interface that receives one boolean, named isVisible, each time something toggles.
 */
package app.di;

public interface BooleanCallback {
    void onToggled(boolean isVisible);
}
