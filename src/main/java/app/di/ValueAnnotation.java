/*
 * Empty BaseConstant subclass whose ValueName annotation carries the name value.
 */
package app.di;

@ValueName(name = "value")
public final class ValueAnnotation extends BaseConstant {}
