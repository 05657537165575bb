/*
 * An empty BaseConstant subclass whose ValueName annotation gives the name "value".
 */
package app.di;

@ValueName(name = "value")
public final class NamedValue3 extends BaseConstant {
}
