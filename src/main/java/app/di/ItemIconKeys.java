/*
 * Immutable AutoValue holders that bundle an item's key, a stored icon record and a display spec
 * for that icon; they compute nothing themselves. The generated subclasses supply equality and
 * hashing over every listed getter.
 */
package app.di;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ItemIconKeys {
  public abstract ItemKey getItemKey();

  public abstract IconRecord getRecord();

  public abstract IconSpec getIconSpec();

  /**
   * Mirrors one stored icon row: id, package names, launcher id, flag bits and timestamp.
   * AutoValue rejects null for any String getter that is not marked nullable.
   */
  @AutoValue
  public abstract static class IconRecord {
    public abstract long getId();

    public abstract String getPackageName();

    public abstract String getIconResourceName();

    public abstract String getSourcePackage();

    public abstract int getLauncherId();

    public abstract int getFlags();

    public abstract long getTimestamp();

    public abstract int getItemType();

    public abstract boolean isHidden();
  }

  @AutoValue
  public abstract static class ItemKey {
    public abstract String getItemType();

    public abstract String getItemId();

    public abstract boolean isCustom();
  }

  @AutoValue
  public abstract static class IconSpec {
    public abstract int getPosition();

    public abstract IconKey getKey();

    public abstract String getLabel();

    public abstract String getTitle();

    public abstract String getHint();

    public abstract String getIconPath();
  }
}
