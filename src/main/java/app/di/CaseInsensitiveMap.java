/*
 * A Lookup backed by a TreeMap that orders and matches String keys ignoring case.
 */
package app.di;

import java.util.TreeMap;

public final class CaseInsensitiveMap implements Lookup {
  public final TreeMap map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
}
