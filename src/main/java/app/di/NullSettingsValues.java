package app.di;

/** Implementation that returns null for every value. */
public class NullSettingsValues implements SettingsValues {
  /**
   * Every getter returns null, so callers must handle a missing flag, label and count.
   */
  public NullSettingsValues() {}

  @Override
  public Boolean getFlag() {
    return null;
  }

  @Override
  public String getLabel() {
    return null;
  }

  @Override
  public Integer getCount() {
    return null;
  }
}
