/*
 * Declares an EvalEx function with two parameters, string and substring. It adds no members, so
 * its behaviour comes from ExpressionFunction.
 */
package app.di;

import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({
    @FunctionParameter(name = "string"),
    @FunctionParameter(name = "substring")
})
public final class SubstringFunction extends ExpressionFunction {
}
