/*
 * A row of an app list screen that can be checked (ToggleTutorialItem; AppListBase's CheckableRow):
 * its item, its selection group and its check state, which the adapter rebinds alone (payload 1).
 */
package app.di;

public interface CheckableItem extends IconItem {
    void updateChecked(ToggleViewHolder holder);

    void toggle();

    Listener getStep();
}
