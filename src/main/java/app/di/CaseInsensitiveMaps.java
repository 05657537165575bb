/*
 * Keeps three string-keyed TreeMaps, exposed as a Lookup, whose keys all ignore letter case.
 */
package app.di;

import java.util.Comparator;
import java.util.TreeMap;

public final class CaseInsensitiveMaps implements Lookup {
    public final TreeMap byName;
    public final TreeMap byPath;
    public final TreeMap byLabel;

    public CaseInsensitiveMaps() {
        // Sharing String.CASE_INSENSITIVE_ORDER makes keys such as "Foo" and "FOO" land on the
        // same entry in each of the three maps.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        this.byName  = new TreeMap(comparator);
        this.byPath  = new TreeMap(comparator);
        this.byLabel = new TreeMap(comparator);
    }
}
