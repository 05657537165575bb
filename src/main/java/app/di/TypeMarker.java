/*
 * Declares a marker annotation for types that subclasses inherit; it is kept only in source, so
 * reflection never sees it.
 */
package app.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.SOURCE)
public @interface TypeMarker { }
