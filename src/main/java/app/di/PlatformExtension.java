/*
 * Registers a getVersion function in the extension named internal.platform; executing the
 * extension itself returns UNDEFINED for any arguments.
 */
package app.di;

import java.util.List;

public final class PlatformExtension extends ExtensionBase {
    public PlatformExtension() {
        super("internal.platform");
        this.functions.put("getVersion", new GetVersionFunction());
    }

    @Override
    public final Value execute(EvaluationContext evaluationContext, List list) {
        Value value = Value.UNDEFINED;
        return value;
    }
}
