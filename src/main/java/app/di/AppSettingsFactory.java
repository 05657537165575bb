/*
 * Two-argument factory that looks up an ItemFactory in the given scope and wraps it in a new
 * SettingsHolder each time invoke runs.
 */
package app.di;

// Resolves the item factory from the scope and builds a SettingsHolder.
public final class AppSettingsFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory();

    public AppSettingsFactory() {
        // Declares an arity of two, matching the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new SettingsHolder((ItemFactory) scope.get(null, TypeRefs.forClass(ItemFactory.class), null));
    }
}
