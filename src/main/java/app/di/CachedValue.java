/*
 * AutoValue-generated immutable record of a cached value, its owner and a count.
 */
package app.di;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CachedValue<T> {
  public abstract CacheOwner getOwner();

  public abstract T getValue();

  public abstract Integer getCount();
}
