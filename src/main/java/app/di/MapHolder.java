/*
 * Holds one raw HashMap as a public field, empty at construction.
 */
package app.di;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap cache = new HashMap();
    public MapHolder() {
    }
}
