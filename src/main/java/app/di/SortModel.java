package app.di;

/**
 * A model whose entries carry an int sort key; {@link IntFieldComparator} puts them in ascending
 * order of it.
 */
public final class SortModel {

    /**
     * An entry of the model, placed by its sort key.
     */
    public static class Entry {
        public final int sortKey;

        public Entry(int sortKey) {
            this.sortKey = sortKey;
        }
    }

    private SortModel() {
    }
}
