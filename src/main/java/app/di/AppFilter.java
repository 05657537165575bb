/*
 * Holds package include and exclude lists plus a sort order, which starts at -1 until something
 * assigns it.
 */
package app.di;

import java.util.List;

public final class AppFilter extends ProtoLite.Builder
{
    /**
     * Both shared defaults are built the same way, so their lists are null and their sort orders
     * are -1 until some caller fills them in.
     */
    public static final AppFilter INCLUDE_DEFAULT = new AppFilter();
    public static final AppFilter EXCLUDE_DEFAULT = new AppFilter();
    public List<String> includedPackages;
    public List<String> excludedPackages;
    public int sortOrder;

    public AppFilter()
    {
        this.sortOrder = -1;
    }

}
