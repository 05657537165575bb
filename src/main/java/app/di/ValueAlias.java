/*
 * A final BaseConstant subclass that adds only a Named annotation with name "value".
 */
package app.di;

@Named(name = "value")
public final class ValueAlias extends BaseConstant { }
