/*
 * Builds a disabled list preset with two headers separated by a divider.
 */
package app.di;

public final class DefaultItemList extends BaseItemList {
    public DefaultItemList() {
        this.enabled = false;
        add(new ItemHeader(2));
        add(new ItemDivider());
        add(new ItemHeader(1));
    }
}
