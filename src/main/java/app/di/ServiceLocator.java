/*
 * Builds one static LocatorRegistry while the class is initialized. It maps each of seven locator
 * types, including ServiceLocator itself, to its provider singleton, and uses the factory from
 * LocatorRegistry.Companion.
 */
package app.di;

import java.util.HashMap;

public abstract class ServiceLocator {
    public static final LocatorRegistry locator;

    public abstract Locator getLocator();

    static {
        HashMap serviceMap = new HashMap();
        HashMap eagerMap = new HashMap();
        LocatorFactory factory = LocatorRegistry.Companion.locator;
        serviceMap.put(ServiceLocator.class, ServiceLocatorProvider.INSTANCE);
        // Each key is removed from eagerMap right after being put into serviceMap, so eagerMap
        // stays empty.
        eagerMap.remove(ServiceLocator.class);
        serviceMap.put(Locator.class, LocatorProvider.INSTANCE);
        eagerMap.remove(Locator.class);
        serviceMap.put(TimeRange2.class, TimeRangeProvider.INSTANCE);
        eagerMap.remove(TimeRange2.class);
        serviceMap.put(ThirdLocator.class, ThirdLocatorProvider.INSTANCE);
        eagerMap.remove(ThirdLocator.class);
        serviceMap.put(FourthLocator.class, FourthLocatorProvider.INSTANCE);
        eagerMap.remove(FourthLocator.class);
        serviceMap.put(FifthLocator.class, FifthLocatorProvider.INSTANCE);
        eagerMap.remove(FifthLocator.class);
        serviceMap.put(SixthLocator.class, SixthLocatorProvider.INSTANCE);
        eagerMap.remove(SixthLocator.class);
        // The registry gets copies of both maps: seven provider entries and no eager entries.
        locator = new LocatorRegistry(new HashMap(serviceMap), new HashMap(eagerMap), factory);
    }
}
