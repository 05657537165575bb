/*
 * Callback interface receiving an ItemInfo, a boolean flag and a Listener together as one result.
 */
package app.di;

import app.ItemInfo;

public interface ResultCallback3 {
    void onResult(ItemInfo itemInfo, boolean flag, Listener listener);
}
