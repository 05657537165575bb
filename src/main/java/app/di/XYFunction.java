/*
 * Declares an empty BaseConstant subclass annotated with two parameters, y and then x.
 */
package app.di;

import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({
    @ParameterSpec(name = "y"),
    @ParameterSpec(name = "x")
})
public final class XYFunction extends BaseConstant {}
