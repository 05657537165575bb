package app.di;

/**
 * An update of the usage that a {@link UsageListener} receives.
 */
public interface UsageUpdate {
}
