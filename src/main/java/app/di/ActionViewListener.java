/*
 * Callback pair for an action view collapsing and expanding; marked deprecated.
 */
package app.di;

@Deprecated
public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
