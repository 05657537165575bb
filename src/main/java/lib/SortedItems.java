package lib;

/**
 * The items of a SortedItemAdapter's list: each knows its layout (the adapter's view type), its
 * place in the list, and whether another item is the same item or has the same content.
 */
public final class SortedItems {
    private SortedItems() {
    }

    public interface ListItem {
        boolean areItemsTheSame(Object other);

        boolean areContentsTheSame(Object newItem);

        int compareTo(Object other);

        int getLayoutResId();
    }
}
