package app.di;

/**
 * An item of the list that a {@link ResponseData}'s payload holds.
 */
public interface NavItem {
}
