/*
 * Returns the annotations of type Alias found on a class.
 */
package app.di;

import java.lang.annotation.Annotation;

public final class AnnotationUtils {
    public static <T> Annotation[] findAnnotations(Class<T> clazz) {
        return clazz.getAnnotationsByType(Alias.class);
    }
}
