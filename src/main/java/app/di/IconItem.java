/*
 * A row of the home list that shows one home item (an app, a shortcut...): the row's item is what a
 * tap launches and what two rows are compared by.
 */
package app.di;

import app.ItemInfo;

public interface IconItem {
    ItemInfo getItem();
}
