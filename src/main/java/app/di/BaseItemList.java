package app.di;

import java.util.ArrayList;

/**
 * A list of items that can be turned off as a whole; DefaultItemList fills one with headers and a divider.
 * Declared nowhere in the first commit; it has the members DefaultItemList uses.
 */
public class BaseItemList extends ArrayList<Object> {
    public boolean enabled = true;
}
