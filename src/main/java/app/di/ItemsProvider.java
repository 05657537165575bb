/*
 * Keeps one ItemEntry for each item type whose isEnabled check currently returns true, and tells
 * an optional listener when an entry is added or removed. The constructor registers the instance
 * as an observer with the lifecycle callbacks. updateEntry reconciles a single type against its
 * enabled state, and notifyChanged re-runs that check for every stored entry.
 */
package app.di;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemsProvider
        implements
        EventBus,
        PromptSettings {
    public final ArrayList
            entries = new ArrayList<>(
    );
    public EventBus.Listener
            listener;

    public ItemsProvider(HomeActivityLifecycleCallbacks callbacks) {
        callbacks.addObserver(
                this
        );
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final ArrayList getEntries() {
        return this.entries;
    }

    @Override
    public final void subscribe(
            final ChannelType itemType,
            final LauncherModelCallbacks launcherModelCallbacks
    ) {
        boolean found = false;
        boolean readEnabledPref = launcherModelCallbacks.isEnabled(
                itemType
        );
        // If the type is disabled and nothing is stored, there is nothing to remove, so the scan
        // is skipped.
        if (!readEnabledPref && this.entries.isEmpty()) {
            return;
        }
        ArrayList arrayList = this.entries;
        Iterator it = arrayList.iterator();
        int i = 0;
        // Finds the first entry of this type. After the loop, i holds its index; if there is no
        // match, i ends up equal to the list size and found stays false.
        while (true) {
            if (it.hasNext()) {
                if (((ItemEntry) it.next()).type == itemType) {
                    found = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // The list already agrees with the preference, either enabled and present or disabled and
        // absent, so nothing changes and no event fires.
        if (readEnabledPref == found) {
            return;
        }
        ItemEntry entry = new ItemEntry(
                itemType,
                launcherModelCallbacks
        );
        // A newly enabled type is appended at the end of the list.
        if (readEnabledPref) {
            arrayList.add(
                    entry
            );
            EventBus.Listener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onItemAdded(
                        entry
                );
                return;
            }
            return;
        }
        // Removes the entry at the index found by the scan above.
        arrayList.remove(
                i
        );
        EventBus.Listener currentListener = this.listener;
        if (currentListener != null) {
            // The listener receives the freshly built entry with the same type and callbacks, not
            // the instance that was removed from the list.
            currentListener.onItemRemoved(
                    entry
            );
        }
    }

    @Override
    public final void setListener(EventBus.Listener newListener) {
        this.listener = newListener;
    }

    @Override
    public final void onStart() {
        ArrayList arrayList = this.entries;
        if (arrayList.isEmpty()) {
            return;
        }
        // Iterates over a copy because updateEntry can remove from entries mid-loop, which would
        // break an iterator over the live list.
        Iterator it = new ArrayList(
                arrayList
        ).iterator();
        while (it.hasNext()) {
            ItemEntry entry = (ItemEntry) it.next();
            subscribe(
                    entry.type,
                    entry.callbacks
            );
        }
    }
}
