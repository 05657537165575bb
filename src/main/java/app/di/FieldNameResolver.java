package app.di;

import java.lang.reflect.Field;

/**
 * Maps a Java field to a name.
 */
public interface FieldNameResolver {
  /**
   * Resolves the name for a field.
   *
   * @param field The Java field to resolve.
   * @return The name to use for the field.
   */
  String resolveName(Field field);
}
