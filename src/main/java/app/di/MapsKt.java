/*
 * Converts a list of ColorPair values, or another map, into a map whose kind depends on the entry
 * count. Zero entries give the shared EmptyMaps.EMPTY, one gives a singleton map, and more give an
 * insertion-ordered LinkedHashMap. getOrImplicitDefault looks up a key, using a MapWithDefault's
 * default when the key is absent and throwing for a plain map that lacks it.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapsKt extends CornerSizeFactory {
    public static final Map toMap(ArrayList arrayList) {
        Map emptyMaps = EmptyMaps.EMPTY;
        int size = arrayList.size();
        if (size == 0) {
            return emptyMaps;
        }
        if (size != 1) {
            // The capacity comes from the pair count, so the table need not grow. A later pair
            // with an equal first value replaces the earlier value but keeps the first pair's
            // position.
            emptyMaps = new LinkedHashMap(CornerSizeFactory.mapCapacity(arrayList.size()));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ColorPair colorPair = (ColorPair) it.next();
                emptyMaps.put(colorPair.first, colorPair.second);
            }
        } else {
            ColorPair colorPair2 = (ColorPair) arrayList.get(0);
            emptyMaps = Collections.singletonMap(colorPair2.first, colorPair2.second);
        }
        return emptyMaps;
    }

    public static final Map copyToMap(Map map) {
        Map emptyMaps = EmptyMaps.EMPTY;
        int size = map.size();
        if (size == 0) {
            return emptyMaps;
        }
        if (size != 1) {
            // A copy, so later changes to the source map do not reach the result.
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    public static final Object getOrImplicitDefault(Map map, Object obj) {
        if (map instanceof MapWithDefault) {
            if (map.containsKey(obj)) {
                return map.get(obj);
            }
            return ((MapWithDefault) map).getDefault();
        }
        Object obj2 = map.get(obj);
        // A null from get is ambiguous, so containsKey separates a key mapped to null from a
        // missing key. Only the missing key throws.
        if (obj2 != null || map.containsKey(obj)) {
            return obj2;
        }
        throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }
}
