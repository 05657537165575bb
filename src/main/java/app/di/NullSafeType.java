/*
 * Annotation kept at runtime for types and fields that names a class in value; nullSafe is true
 * when it is omitted.
 */
package app.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface NullSafeType {
    boolean nullSafe() default true;

    Class<?> value();
}
