/*
 * Declares an EvalEx function with two parameters, value and scale.
 */
package app.di;

import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({@FunctionParameter(name = "value"), @FunctionParameter(name = "scale")})
public final class RoundFunction extends BaseConstant {
}
