/*
 * Single-method contract that maps one TextItem2 to another, returning the transformed item.
 */
package app.di;

public interface ColorTransform {
   TextItem2 apply(TextItem2 item);
}
