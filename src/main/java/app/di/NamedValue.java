/*
 * Declares a member-less BaseConstant subclass tagged with the type name "value".
 */
package app.di;

@TypeName(name = "value")
public final class NamedValue extends BaseConstant {
}
