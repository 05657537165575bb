/*
 * Forwards analytics events to the host's sink, but only those in the host's allowed set. Each
 * name is mapped through a prefix/suffix lookup and sent under the "events" key with code 2.
 */
package app.di;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder2 implements AnalyticsBridge.EventListener {
    public final AnalyticsHost host;

    public EventForwarder2(AnalyticsHost host) {
        this.host = host;
    }

    @Override
    public final void onAnalyticsEvent(long time, Bundle params, String source, String eventName) {
        AnalyticsHost analyticsHost = this.host;
        if (analyticsHost.allowedEvents.contains(eventName)) {
            Bundle extras = new Bundle();
            HashSet hashSet = EventSets.EVENTS;
            String mappedName = ResourceUtils.lookup(eventName, ObjectsUtils.prefixes, ObjectsUtils.suffixes);
            // If the lookup finds no mapping, the original event name is kept, so the sink is
            // never sent a null name.
            if (mappedName == null) {
                mappedName = eventName;
            }
            extras.putString("events", mappedName);
            ((EventSink) analyticsHost.sink).send(2, extras);
        }
    }
}
