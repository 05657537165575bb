/*
 * Evaluates the script operators AND, NOT and OR, which the constructor registers as supported.
 * evaluate maps the command name to its enum ordinal and checks the argument count for that
 * operator. AND and OR short-circuit: they resolve the second argument only when the first does
 * not decide the result, and they return the deciding operand itself rather than a new boolean.
 * NOT returns a new BooleanValue.
 */
package app.di;

import java.util.ArrayList;

public final class LogicalOperatorEvaluator extends OperatorHandler {
    public LogicalOperatorEvaluator() {
        this.supportedCommands.add(CommandType.AND);
        this.supportedCommands.add(CommandType.NOT);
        this.supportedCommands.add(CommandType.OR);
    }

    @Override
    public final ScriptValue evaluate(String str, ScriptEnvironment environment, ArrayList arrayList) {
        CommandType defaultCommand = CommandType.ADD;
        // ordinals: 1 = AND, 47 = NOT, 50 = OR
        int ordinal = ScriptUtils.commandFor(str).ordinal();
        if (ordinal != 1) {
            if (ordinal == 47) {
                ScriptUtils.requireArgCount("NOT", 1, arrayList);
                ScriptValue operand = environment.resolve((ScriptValue) arrayList.get(0));
                return new BooleanValue(!operand.asBoolean());
            } else if (ordinal != 50) {
                unsupportedCommand(str);
                throw null;
            } else {
                ScriptUtils.requireArgCount("OR", 2, arrayList);
                ScriptValue first = environment.resolve((ScriptValue) arrayList.get(0));
                // If the first operand resolves to true, it is returned as is, and the second
                // argument is never resolved.
                if (first.asBoolean()) {
                    return first;
                }
                return environment.resolve((ScriptValue) arrayList.get(1));
            }
        } else {
            ScriptUtils.requireArgCount("AND", 2, arrayList);
            ScriptValue first = environment.resolve((ScriptValue) arrayList.get(0));
            // If the first operand resolves to false, AND returns it unchanged, and the second
            // argument is never resolved.
            if (!first.asBoolean()) {
                return first;
            }
            return environment.resolve((ScriptValue) arrayList.get(1));
        }
    }
}
