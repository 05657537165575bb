/*
 * An empty BaseConstant subclass, tagged with a StringValue whose name is "value".
 */
package app.di;

@StringValue(name = "value")
public final class ValueAnnotation2 extends BaseConstant {

}
