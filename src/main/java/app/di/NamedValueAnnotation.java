/*
 * A constant type tagged with a Label named "value"; it adds no members.
 */
package app.di;

@Label(name = "value")
public final class NamedValueAnnotation extends BaseConstant {
}
