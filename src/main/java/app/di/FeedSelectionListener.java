package app.di;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface FeedSelectionListener extends FeedChangeSource {
    void onSelectionChanged(Feed selectable, List<? extends AppItem> items, List<? extends AppItem> delivered, Collection<? extends AppItem> members, Collection<? extends AppItem> added, boolean observers, boolean updated);

    @Override
    void onSetDiff(Set<? extends AppItem> set, Set<? extends AppItem> set2, Set<? extends AppItem> set3);
}
