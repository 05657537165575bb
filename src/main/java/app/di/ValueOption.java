/*
 * An empty constant subtype that carries option metadata named value.
 */
package app.di;

@OptionMeta(name = "value")
public final class ValueOption extends BaseConstant {}
