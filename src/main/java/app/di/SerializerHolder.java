/*
 * Wraps one Serializer in a final field set at construction.
 */
package app.di;

public final class SerializerHolder {
  public SerializerHolder(Serializer value) {
    this.value = value;
  }

  public final Serializer value;
}
