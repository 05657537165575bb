/*
 * Builds SharedComponent definitions with scope 1. named gives a factory that needs a Context
 * dependency and pairs a name with a context-based name provider. constant wraps a fixed
 * name-value pair and declares no dependencies.
 */
package app.di;

import android.content.Context;

public final class ComponentBuilders {

    public static ComponentDefinition<?> named(String name, final ContextNameProvider<Context> provider) {
        ComponentDefinition.Builder dependency1 = ComponentDefinition.builder(SharedComponent.class);
        dependency1.scope = 1;

        dependency1.addDependency(new Dependency(1, 0, Context.class));
        dependency1.factory = new NamedProvider(name, provider);
        return dependency1.build();
    }

    public static ComponentDefinition<?> constant(String name, String value) {
        ValuePair pair = new ValuePair(name, value);
        ComponentDefinition.Builder dependency1 = ComponentDefinition.builder(SharedComponent.class);

        dependency1.scope = 1;
        dependency1.factory = new ConstantValue(pair);
        return dependency1.build();
    }

    public interface ContextNameProvider<T> {
        public String getName(Context context);
    }
}
