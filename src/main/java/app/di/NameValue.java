/*
 * A BaseConstant subclass whose value is named value by its @ValueName annotation.
 */
package app.di;

@ValueName(name = "value")
public final class NameValue extends BaseConstant {
}
