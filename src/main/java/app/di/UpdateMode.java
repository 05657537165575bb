package app.di;

/** Whether the home screen puts an item into its list (or updates it there) or takes it out. */
public enum UpdateMode {
    UPDATE,
    REMOVE
}
