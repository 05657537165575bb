package app.di;

/**
 * A set of settings values: a flag, a label and a count. Each may be absent (null);
 * {@link NullSettingsValues} has none of them.
 */
public interface SettingsValues {

    Boolean getFlag();

    String getLabel();

    Integer getCount();
}
