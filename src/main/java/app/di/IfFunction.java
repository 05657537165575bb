/*
 * Declares an EvalEx function whose condition is evaluated first, while its two result parameters
 * are evaluated lazily, only when the function asks for them.
 */
package app.di;

import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({@FunctionParameterSpec(name = "condition"),
        @FunctionParameterSpec(name = "resultIfTrue", isLazy = true),
        @FunctionParameterSpec(name = "resultIfFalse", isLazy = true)})
public final class IfFunction extends BaseConstant {
}
