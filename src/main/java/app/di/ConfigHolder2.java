/*
 * Holds one ShapeContentGroup reference, fixed at construction.
 */
package app.di;

public final class ConfigHolder2 {
  public final ShapeContentGroup config;
  public ConfigHolder2(ShapeContentGroup config) {
    super();
    this.config = config;
  }
}
